/*
 * Reacts to the IM login made before going live. Success starts the live only when
 * checkPermissions passes, and failures may offer a retry dialog.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;
import qiso.czc.utils.common.DebugLog;

class LoginCallbackListener implements IMLVBLiveRoomListener.LoginCallback {
    final AnchorPreviewActivity activity;

    LoginCallbackListener(AnchorPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errCode, String errInfo) {
        DebugLog.logError("Dsdssdadsadsa", errCode + "---------" + errInfo);
        // The dialog is shown, and the count reset to 0, only when imLoginCount is exactly 3;
        // other failures are only logged.
        if (activity.imLoginCount == 3) {
            ToastDialog dialog = new ToastDialog(activity);
            dialog.show();
            // Cancelling closes the preview; confirming dismisses the dialog and calls
            // requestImConfig again.
            dialog.setCancelCallback(() -> activity.finish());
            dialog.show("开播异常，确定重新尝试吗？", view -> {
                dialog.dismiss();
                activity.requestImConfig();
            });
            activity.imLoginCount = 0;
        }
    }

    @Override
    public void onSuccess() {
        if (activity.checkPermissions()) {
            activity.startLive();
        }
    }
}
