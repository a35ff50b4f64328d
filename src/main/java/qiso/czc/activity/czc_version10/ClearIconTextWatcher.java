/*
 * Shows userDelete3Icon on the pay-password edit screen while the field holds any text, and hides
 * it when the field is empty.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearIconTextWatcher implements TextWatcher{


    final User_Set_PayPassword_Security_EditActivity activity;

     ClearIconTextWatcher(User_Set_PayPassword_Security_EditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the field does not
        // shift when text appears.
        if (s.length() > 0) {
            activity.userDelete3Icon.setVisibility(View.VISIBLE);
        } else {
            activity.userDelete3Icon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
