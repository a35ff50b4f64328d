/*
 * Shows the user name clear button only while the field has focus and holds text. Losing focus
 * hides it as INVISIBLE, which keeps its layout space. Gaining focus with an empty field leaves
 * the button as it was.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class UserNameFocusListener implements View.OnFocusChangeListener {

    final NewMember_Login_Activity activity;

    UserNameFocusListener(NewMember_Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            String username = activity.userNameEt.getText().toString();
            if (username.length() > 0)
                activity.deleteUserNameBtn.setVisibility(View.VISIBLE);

        } else {
            activity.deleteUserNameBtn.setVisibility(View.INVISIBLE);
        }

    }
}
