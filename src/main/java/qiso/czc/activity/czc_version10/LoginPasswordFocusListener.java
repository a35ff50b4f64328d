/*
 * Shows the password clear button only while the password field has focus and holds text.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
  final NewMember_Login_Activity activity;

  LoginPasswordFocusListener(NewMember_Login_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      // Gaining focus on an empty field leaves the button's visibility as it was.
      if (this.activity.psdEt.getText().toString().length() > 0)
        this.activity.deletePsdBtn.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the button's space, so losing focus does not shift the layout.
      this.activity.deletePsdBtn.setVisibility(View.INVISIBLE);
    }
  }
}
