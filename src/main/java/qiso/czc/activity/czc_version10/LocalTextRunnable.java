/*
 * Background task that uploads the image given as text through OssImageUploader. It posts the
 * returned path, wrapped in an UploadSuccessRunnable together with this task, to the activity's
 * main handler.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.utils.common.OssImageUploader;

class LocalTextRunnable implements Runnable {
    final IdentityCompileActivity activity;
    final String text;
    final int position;

    LocalTextRunnable(IdentityCompileActivity activity, String text, int position) {
        this.activity = activity;
        this.text = text;
        this.position = position;
    }

    @Override
    public void run() {

        // 上传图片, 结果交给主线程处理

        OssImageUploader ossImageUploader = new OssImageUploader(activity.context);
        String imagePath = ossImageUploader.uploadImage(text);

        activity.mainHandler.post(new UploadSuccessRunnable(this, imagePath));
    }

}
