/*
 * After a successful publish request, opens AnchorActivity with the preview's info id, beauty
 * model, video quality and camera facing, then calls ActivityManager.finishTop(2).
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ActivityManager;

class PreviewPublishCallback extends DialogStringCallback {
    final AnchorPreviewActivity activity;

    PreviewPublishCallback(AnchorPreviewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Errors are left to DialogStringCallback's own handling.
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        AnchorActivity.start(activity, activity.infoId, activity.beautyModel, activity.videoQuality, activity.cameraFacing);
        ActivityManager.finishTop(2);
    }
}
