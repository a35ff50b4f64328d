/*
 * Handles the result of changing message notifications for a friend. On success it shows a toast
 * saying whether notifications were turned on or off. On failure it shows an error toast and sets
 * the switch back to the opposite of the requested state.
 */
package qiso.czc.im.session.activity;

import android.widget.Toast;

import com.netease.nimlib.sdk.RequestCallback;

import qiso.czc.activity.czc_version10.R;

class MessageNotifyCallback implements RequestCallback<Void> {
    final boolean enabled;
    final MessageNotifySwitchListener owner;

    MessageNotifyCallback(MessageNotifySwitchListener owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(Void param) {
        if (enabled) {
            Toast.makeText(owner.activity, "开启消息提醒成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.activity, "关闭消息提醒成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(int code) {
        // Code 408 gets the network-unavailable message; any other code is shown raw, so a code of
        // 500 shows "on failed:500".
        if (code == 408) {
            Toast.makeText(owner.activity, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.activity, "on failed:" + code, Toast.LENGTH_SHORT).show();
        }
        // revert the switch to its previous state
        owner.activity.switchButton.setCheck(!enabled);
    }

    @Override
    public void onException(Throwable param) {
    }
}
