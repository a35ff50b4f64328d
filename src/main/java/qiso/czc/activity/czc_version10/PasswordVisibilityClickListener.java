/*
 * On click makes the activity's hiddenView visible; this listener never hides it again.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * 设置登录密码
 */

class PasswordVisibilityClickListener implements View.OnClickListener {
    final User_Set_Login_PsActivity activity;

    PasswordVisibilityClickListener(User_Set_Login_PsActivity user_Set_Login_PsActivity) {
        this.activity = user_Set_Login_PsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hiddenView.setVisibility(View.VISIBLE);
    }
}
