/*
 * Shares an image once it has been downloaded: a bitmap is passed to ImageShareManager with the
 * two stored strings. A null bitmap or a failed request only shows a failure toast.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.ProgressCallback;
import qiso.czc.utils.cn.share.ImageShareManager;

final class ShareImageCallback extends ProgressCallback {

    final Activity activity;
    /**
     * As called from ShareDialogs, title receives the share page path and description receives the
     * share title.
     */
    final String title, description;

    ShareImageCallback(Context context, Activity activity, String title, String description) {
        super(context);
        this.activity = activity;
        this.title = title;
        this.description = description;
    }

    @Override
    public void onSuccess(Bitmap bitmap, Call call, Response response) {
        if (bitmap == null) {
            ToastHelper.showToast("加载图片失败");
            return;
        }
        ImageShareManager.getInstance().shareImage(activity, bitmap,
                title, description, "");
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        ToastHelper.showToast("加载图片失败");
    }
}
