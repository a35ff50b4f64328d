/*
 * Acts on a choice in the photo-source dialog of CameraPhotoActivityBase. Position 0 opens the
 * gallery, position 1 starts the camera, and any other position does nothing here.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;
import qiso.czc.utils.common.ImagePicker;

/**
 * 选图方式：0 相册，1 拍照（记下照片路径，拍照返回后上传），其余关闭。
 */
class PhotoChoiceListener implements BaseDialog.ItemSelectListener {
    final CameraPhotoActivityBase activity;

    PhotoChoiceListener(CameraPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, String text) {
        if (position == 0) {
            new ImagePicker(activity).pickFromGallery();
        } else if (position == 1) {
            // The path returned by takePhoto is stored on the activity before the camera returns,
            // so the result can later be matched to this file.
            activity.cameraImagePath = new ImagePicker(activity).takePhoto();
        }
    }
}
