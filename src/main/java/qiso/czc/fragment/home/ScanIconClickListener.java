package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Scan_QR_CodeActivity;
import qiso.czc.utils.common.PermissionUtils;

/**
 * 首页扫一扫：有相机权限时打开扫码页
 */
class ScanIconClickListener implements View.OnClickListener {
    final NewHomeFragment fragment;

    ScanIconClickListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PermissionUtils.requestCameraPermission(fragment.getActivity())) {
            fragment.startActivity(new Intent(fragment.getActivity(), Scan_QR_CodeActivity.class));
        }
    }
}
