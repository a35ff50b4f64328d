/*
 * Finishes a successful image upload: it dismisses the owner activity's uploader, shows a success
 * toast, and stores the path in identityImgFace for uploadImage1 or in identityImgBack for any
 * other position.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.utils.common.ToastHelper;

class UploadSuccessRunnable implements Runnable {
    final String imagePath;
    final LocalTextRunnable owner;

    UploadSuccessRunnable(LocalTextRunnable uc, String s) {
        owner = uc;
        imagePath = s;
    }

    @Override
    public void run() {
        owner.activity.uploader.dismiss();
        ToastHelper.showToast("图片上传成功");
        if (owner.position == R.id.uploadImage1) {
            owner.activity.identityImgFace = imagePath;
        } else {
            owner.activity.identityImgBack = imagePath;
        }
    }
}
