/*
 * Fills the identity editing screen from a fetched IdentityData record. The name, card number and
 * validity dates go into text fields, and the front and back photo URLs go into two image slots.
 * The URLs are also copied into the activity's identityImgFace and identityImgBack fields so later
 * steps can read them.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import api.callback.DialogCallback;
import qiso.czc.model.cn.IdentityData;
import qiso.czc.service.cn.ImageLoaderApplication;

class IdentityDataCallback extends DialogCallback<IdentityData> {
    private final IdentityCompileActivity identityActivity;

    IdentityDataCallback(IdentityCompileActivity identityActivity, Context context, Class<IdentityData> clazz) {
        super(context, clazz);
        this.identityActivity = identityActivity;

    }

    @Override
    public void onSuccess(IdentityData data, okhttp3.Call call, okhttp3.Response response) {
        // A null body leaves the form, identityData and both image fields exactly as they were.
        if (data == null) {
            return;
        }
        this.identityActivity.identityData = data;
        this.identityActivity.userNameEt.setText(data.name);
        this.identityActivity.idEt.setText(data.identityCard);
        this.identityActivity.idStartTimeTv.setText(data.beginTimes);
        this.identityActivity.idEndTimeTv.setText(data.endTimes);

        this.identityActivity.identityImgFace = data.identityImgFace;
        this.identityActivity.identityImgBack = data.identityImgBack;
        ImageLoaderApplication.getInstance().displayImage(this.identityActivity.uploadImage1.getImageView(), identityActivity.identityImgFace);
        ImageLoaderApplication.getInstance().displayImage(this.identityActivity.uploadImage2.getImageView(), identityActivity.identityImgBack);
        // Each slot that has a photo URL gets that URL as its image view tag and shows its delete
        // button. An empty URL skips both steps, so that slot keeps its earlier tag and button
        // state.
        if (!TextUtils.isEmpty(data.identityImgFace)) {
            this.identityActivity.uploadImage1.getImageView().setTag(data.identityImgFace);
            this.identityActivity.uploadImage1.getDeleteBtn().setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.identityImgBack)) {
            this.identityActivity.uploadImage2.getImageView().setTag( data.identityImgBack);
            this.identityActivity.uploadImage2.getDeleteBtn().setVisibility(View.VISIBLE);
        }
    }
}
