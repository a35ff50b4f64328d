/*
 * Acts on the photo-source choice from the registration action sheet and starts either a gallery
 * pick or a camera capture through ImagePicker.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;
import qiso.czc.utils.common.ImagePicker;

class PhotoSourceCallback implements BaseDialog.ItemSelectListener {
  final RegisterPhotoClickListener outer;

  PhotoSourceCallback(RegisterPhotoClickListener outer) {
    this.outer = outer;
  }

  @Override
  public void onItemSelected(int position, String s) {
    // Matching is by label text, so these strings must equal the items set in
    // RegisterPhotoClickListener; "取消" matches neither branch and does nothing.
    if (s.equals("选择现有的照片")) {
      outer.activity.photoMode = 1;
      new ImagePicker(outer.activity.context).pickFromGallery();
    } else if (s.equals("拍照")) {

      outer.activity.photoMode = 1;
      // The camera path keeps the value takePhoto returns in cameraPhoto; the gallery path keeps
      // nothing.
      outer.activity.cameraPhoto = new ImagePicker(outer.activity.context).takePhoto();
    }
  }
}
