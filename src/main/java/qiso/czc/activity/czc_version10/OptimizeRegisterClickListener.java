/*
 * Click handler for NewOptimizeRegisterActivity that opens its photo choice dialog for the clicked
 * view, but only after the camera and storage permission check passes.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.PermissionUtils;

class OptimizeRegisterClickListener implements View.OnClickListener {
    final NewOptimizeRegisterActivity activity;

    OptimizeRegisterClickListener(NewOptimizeRegisterActivity newoptimizeregisteractivity) {
        activity = newoptimizeregisteractivity;
    }

    @Override
	public void onClick(View view) {
        // The view id is forwarded so the activity can tell which view was clicked; when the check
        // returns false, no dialog opens.
        if (PermissionUtils.requestCameraAndStoragePermissions(activity))
            activity.showPhotoChoiceDialog(view.getId());
        DebugLog.logError("dsadsadsdsad", "222222222222222");
    }
}
