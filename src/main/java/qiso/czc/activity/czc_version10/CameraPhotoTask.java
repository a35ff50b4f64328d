/*
 * Uploads one local image and hands the result back. run calls OssImageUploader synchronously with
 * the stored path, then posts a PhotoUploadResultRunnable to the activity's main handler. That
 * runnable carries this task and the returned URL, so the index and dialog helper stay reachable
 * when the result is handled.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.OssImageUploader;

class CameraPhotoTask implements Runnable {
    final String path;
    final CameraPhotoActivityBase activity;
    final int index;
    final LoadingDialogHelper callback;

    CameraPhotoTask(CameraPhotoActivityBase activity, String path, LoadingDialogHelper callback, int index) {
        this.activity = activity;
        this.path = path;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        OssImageUploader ossUpload = new OssImageUploader(activity.context);
        final String serverImageUrl = ossUpload.uploadImage(path);
        activity.mainHandler.post(new PhotoUploadResultRunnable(this, serverImageUrl));
    }
}
