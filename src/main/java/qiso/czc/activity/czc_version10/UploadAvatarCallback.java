/*
 * On a successful avatar upload, posts an ImageEvent(1) through EventBus carrying the local image
 * path and the activity's savedPath. It then broadcasts "user_set_store_informationActivity" with
 * update set to true, shows a toast and finishes the ClipImageActivity. The response body is not
 * read.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.event.ImageEvent;
import qiso.czc.utils.common.ToastHelper;

class UploadAvatarCallback extends DialogStringCallback {
    private final ClipImageActivity activity;
    private final String imagePath;

    UploadAvatarCallback(ClipImageActivity activity,Context context,String imagePath){
        super(context);
        this.activity = activity;
        this.imagePath = imagePath;
    }
    @Override
    public void onSuccess(String s, Call call, Response response) {
        ImageEvent eventMessage  = new ImageEvent(1);
        eventMessage.imagePath = imagePath;
        // savedPath is read from the activity when the upload succeeds, not when the callback is
        // created.
        eventMessage.savedPath=activity.savedPath;
        EventBus.getDefault().post(eventMessage);
        // 店铺信息页重新取信息，显示新的 logo
        activity.sendBroadcast(new Intent("user_set_store_informationActivity").putExtra("update", true));
        ToastHelper.showToast("上传头像成功");
        activity.finish();
    }
}
