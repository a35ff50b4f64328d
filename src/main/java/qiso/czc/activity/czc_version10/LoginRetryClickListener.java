package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

/**
 * Drawer user header after a failed user load (shows 请登录): opens the login screen.
 */
class LoginRetryClickListener implements View.OnClickListener {
    final HomeSideslipCallback callback;

    LoginRetryClickListener(HomeSideslipCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.startActivity(new Intent(callback.activity, NewMember_Login_Activity.class));
    }
}
