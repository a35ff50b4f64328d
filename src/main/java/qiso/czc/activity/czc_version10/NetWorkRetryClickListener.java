/*
 * Retry listener for the network failure screen; it checks connectivity at the moment of the
 * click.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.DeviceInfoUtil;
import qiso.czc.utils.common.ToastHelper;

/**
 * 断网页的重试：网络已连上就关闭本页，否则提示
 */
class NetWorkRetryClickListener implements View.OnClickListener {
    final NetWorkFailActivity activity;

    NetWorkRetryClickListener(NetWorkFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When connected, the screen closes; otherwise a toast shows and the screen stays for
        // another try.
        if (DeviceInfoUtil.isNetworkConnected()) {
            activity.finish();
        } else {
            ToastHelper.showToast(activity, "网络已断开");
        }
    }
}
