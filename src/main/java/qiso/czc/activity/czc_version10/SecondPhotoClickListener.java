/*
 * Handles a tap on the second shop photo slot by opening the photo source dialog for that view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.PermissionUtils;

/**
 * 第二张门店照片：有相机与存储权限时弹出选图方式。
 */
class SecondPhotoClickListener implements View.OnClickListener {
    final NewOptimizeRegisterActivity activity;

    SecondPhotoClickListener(NewOptimizeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When the permission check returns false, no dialog opens on this tap. The clicked view's
        // id tells the dialog which slot to fill.
        if (PermissionUtils.requestCameraAndStoragePermissions(activity))
            activity.showPhotoChoiceDialog(view.getId());
    }
}
