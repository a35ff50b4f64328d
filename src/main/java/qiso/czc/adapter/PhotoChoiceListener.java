/*
 * Handles the choice made in a photo source dialog opened by an AddPhotoClickListener. Both
 * options first copy the listener's position into the host's selectedPosition. The gallery option
 * then starts a picker, while the camera option also stores the picker's returned value in
 * capturedPhoto. Any other item text does nothing.
 */
package qiso.czc.adapter;

import qiso.czc.customview.widget.BaseDialog;
import qiso.czc.utils.common.ImagePicker;

class PhotoChoiceListener implements BaseDialog.ItemSelectListener {

    final AddPhotoClickListener owner;

    PhotoChoiceListener(AddPhotoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int i, String str) {
        if (str.equals("选择现有的照片")) {
            AddPhotoClickListener listener = this.owner;
            UploadHost host = listener.host;
            host.selectedPosition = listener.position;
            new ImagePicker(host.context).pickFromGallery();
            return;
        }
        if (str.equals("拍照")) {
            AddPhotoClickListener listener = this.owner;
            UploadHost host = listener.host;
            host.selectedPosition = listener.position;
            host.capturedPhoto = new ImagePicker(host.context).takePhoto();
        }
    }
}
