/*
 * When run, shows a toast saying the picture was saved.
 */
package qiso.czc.activity.czc_version10;
import qiso.czc.utils.common.ToastHelper;


class SavePhotoRunnable implements Runnable {
    final PhotoActivity owner;

    SavePhotoRunnable(PhotoActivity p) {
        this.owner = p;
    }

    @Override
    public void run() {
        ToastHelper.showToast("保存图片成功");
    }
}
