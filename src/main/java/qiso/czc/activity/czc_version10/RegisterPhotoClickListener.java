/*
 * Shows an action sheet that offers gallery, camera or cancel for the registration photo.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import java.util.Arrays;

import qiso.czc.customview.widget.ActionSheet;

class RegisterPhotoClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterPhotoClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ActionSheet dialog = new ActionSheet(activity.context);
    dialog.setItems(Arrays.asList("选择现有的照片", "拍照", "取消"));
    dialog.show();
    // PhotoSourceCallback compares against these exact labels, so the strings in both classes must
    // stay in step.
    dialog.setItemSelectListener(new PhotoSourceCallback(this));
  }
}
