/*
 * Reacts to the notify switch in MessageInfoActivity by asking FriendService to turn message
 * notifications for the activity's account on or off.
 */
package qiso.czc.im.session.activity;

import android.view.View;
import android.widget.Toast;

import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import qiso.czc.activity.czc_version10.R;

class MessageNotifySwitchListener implements SwitchButton.OnChangedListener {
    final MessageInfoActivity activity;

    MessageNotifySwitchListener(MessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnChanged(View v, boolean isChecked) {
        // With no network the request is not sent, and the switch is flipped back to its state
        // before the change.
        if (!NetworkUtil.isNetAvailable(activity)) {
            Toast.makeText(activity, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            activity.switchButton.setCheck(!isChecked);
            return;
        }

        // isChecked goes to the callback so it can word its toast and, on failure, revert the
        // switch.
        NIMClient.getService(FriendService.class).setMessageNotify(activity.account,
                isChecked).setCallback(new MessageNotifyCallback(this, isChecked));
    }
}
