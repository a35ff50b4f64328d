/*
 * Handles IM login for the audience screen: a success requests the room info, while an error acts
 * only when loginRetryCount equals 3.
 */
package qiso.czc.fragment.cn.Live;

import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

class LoginRoomCallback implements IMLVBLiveRoomListener.LoginCallback {


    final AudienceDetailFragement fragment;

    LoginRoomCallback(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onError(int i, String s) {
        // At 3 a ToastDialog appears. Cancelling it finishes the activity, and its button listener
        // dismisses the dialog and calls requestImConfig; the count then resets to 0.
        if (fragment.loginRetryCount == 3) {
            ToastDialog dialog = new ToastDialog(this.fragment.getActivity());
            dialog.show();
            dialog.setCancelCallback(() -> {
                this.fragment.getActivity().finish();
            });
            dialog.showWithButtonTexts("太火爆啦，挤不进去，刷新看看", "退出", "刷新", (view) -> {
                dialog.dismiss();
                this.fragment.requestImConfig();
            });
            fragment.loginRetryCount = 0;
        }
    }

    @Override
    public void onSuccess() {
        fragment.requestLiveInfo();
    }
}
