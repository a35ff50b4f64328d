/*
 * Click listener that only dismisses the PasswordPopup it was given when built.
 */
package qiso.czc.customview.widget;

import android.view.View;

/**
 * Closes the password popup.
 */
class PasswordCancelClickListener implements View.OnClickListener {
    final PasswordPopup popup;

    PasswordCancelClickListener(PasswordPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
