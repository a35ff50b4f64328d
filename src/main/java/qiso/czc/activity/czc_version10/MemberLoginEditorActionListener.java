/*
 * Treats any soft-keyboard editor action as a press of the login button by passing loginBtn to the
 * activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 会员登录(软键盘确认事件)
 */

class MemberLoginEditorActionListener implements TextView.OnEditorActionListener {
    final NewMember_Login_Activity activity;

    MemberLoginEditorActionListener(NewMember_Login_Activity member_Login_Activity) {
        this.activity = member_Login_Activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        this.activity.onClick(this.activity.loginBtn);
        // Returning false reports the action as unhandled, so the default editor handling still
        // runs.
        return false;
    }
}
