/*
 * Opens Scan_QR_CodeActivity on click, but only when PermissionUtils.requestCameraPermission
 * returns true. Otherwise nothing starts, and this listener does nothing further.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Scan_QR_CodeActivity;
import qiso.czc.utils.common.PermissionUtils;

class ScanQrClickListener implements View.OnClickListener {
    final MessageClassificationFragment fragment;

    ScanQrClickListener(MessageClassificationFragment classificationFragment) {
        this.fragment = classificationFragment;
    }

    @Override
    public void onClick(View v) {
        if (PermissionUtils.requestCameraPermission(this.fragment.getActivity())) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), Scan_QR_CodeActivity.class));
        }

    }
}
