/*
 * Runnable that starts the login activity, using the activity reached through
 * owner.parent.activity both as the intent's context and as the starter.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Intent;

class LoginStartRunnable implements Runnable {

    final LoginStarterOwner owner;

    LoginStartRunnable(LoginStarterOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Activity activity = this.owner.parent.activity;
        Intent intent = new Intent(activity, NewMember_Login_Activity.class);
        activity.startActivity(intent);
    }

}
