/*
 * Shows the clear button while the password field holds any text and hides it when the field is
 * empty. Only onTextChanged does anything.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 设置登录密码-密码输入变化(文本监听)
 */

class PasswordTextWatcher implements TextWatcher {
    final User_Set_Login_PsActivity activity;

    PasswordTextWatcher(User_Set_Login_PsActivity user_Set_Login_PsActivity) {
        this.activity = user_Set_Login_PsActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The whole current text is checked on each change, so deleting the last character hides
        // the button at once.
        if (charSequence.length() > 0) {
            this.activity.clearView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's layout space, so the field does not shift as it appears
            // and disappears.
            this.activity.clearView.setVisibility(View.INVISIBLE);
        }
    }
}
