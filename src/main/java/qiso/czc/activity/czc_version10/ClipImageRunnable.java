/*
 * Uploads the image at the activity's savedPath with OssImageUploader inside run, then posts a
 * LoadUrlRunnable carrying the returned URL to the activity's mainHandler.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.utils.common.OssImageUploader;

class ClipImageRunnable implements Runnable {
    final ClipImageActivity activity;
    ClipImageRunnable(ClipImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        OssImageUploader uploader=new OssImageUploader(activity.context);
        String url=uploader.uploadImage(activity.savedPath);
        activity.mainHandler.post(new LoadUrlRunnable(this,url));
    }
}
