/*
 * Delivers an upload result. It first dismisses the loading dialog, then shows an error for a null
 * url, or else passes the index, local path and url to onPhotoResult.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.utils.common.ToastHelper;

/**
 * 上传结束（主线程）：关闭加载框；成功时把本地路径与图片地址交给页面。
 */
class PhotoUploadResultRunnable implements Runnable {
    final CameraPhotoTask task;
    final String url;

    PhotoUploadResultRunnable(CameraPhotoTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public void run() {
        // The dialog is dismissed before the null check, so it also closes when the upload failed.
        task.callback.dismiss();
        if (url == null) {
            ToastHelper.showToast("图片上传失败,请重试");
            return;
        }
        task.activity.onPhotoResult(task.index, true, task.path, url);
    }
}
