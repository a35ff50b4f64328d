/*
 * Handles the photo-source dialog for identity editing by starting an ImagePicker action chosen
 * from the selected option's text.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;
import qiso.czc.utils.common.ImagePicker;

class IdentityOptionListener implements BaseDialog.ItemSelectListener {
    final IdentityCompileActivity activity;
    IdentityOptionListener(IdentityCompileActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemSelected(int select, String option) {
        // Matching is by option text, not by index, and any other text is ignored. Only the camera
        // branch keeps a result: the path returned by takePhoto, stored in cameraImagePath.
        if (option.equals("选择现有的照片")) {
            ImagePicker imagePicker =
                    new ImagePicker(activity);
            imagePicker.pickFromGallery();
        } else if (option.equals("拍照")) {
            ImagePicker imagePicker =
                    new ImagePicker(activity);
            activity.cameraImagePath = imagePicker.takePhoto();
        }
    }
}
