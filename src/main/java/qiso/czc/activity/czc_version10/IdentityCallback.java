/*
 * Fills IdInformationActivity's identity views from a loaded IdInformation. On success it writes
 * the name, review status, number and both validity dates into the activity's text views, then
 * passes the front and back photo URLs through showPhoto. A null result returns at once and leaves
 * every view as it was.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.text.TextUtils;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.customview.widget.IdentityPhotoView;
import qiso.czc.model.cn.IdInformation;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 订单的身份证信息：姓名、审核状态、号码、有效期与正反面照片（照片地址存为 tag，点击可看大图）。
 */
class IdentityCallback extends DialogCallback<IdInformation> {
    /**
     * The callback writes straight into this activity's view fields, so those fields must be bound
     * before a response can arrive.
     */
    final IdInformationActivity activity;

    IdentityCallback(IdInformationActivity activity, Context context, Class<IdInformation> cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(IdInformation info, Call call, Response response) {
        if (info == null) {
            return;
        }
        activity.idInformationText.setText(info.name);
        activity.examine.setText(info.examine);
        activity.idCiardNumber.setText(info.identityCard);
        activity.startingTime.setText(info.beginTimes);
        activity.theEndOfTime.setText(info.endTimes);
        showPhoto(activity.idIsPositive, info.identityImgFace);
        showPhoto(activity.idCardOnTheBack, info.identityImgBack);
    }

    /**
     * An empty or null URL returns before anything is touched, so that photo view keeps its
     * previous image and tag; otherwise the image loader shows the URL and the same URL becomes
     * the tag.
     */
    private void showPhoto(IdentityPhotoView photoView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoaderApplication.getInstance().displayImage(photoView.getImageView(), url);
        photoView.getImageView().setTag(url);
    }
}
