/*
 * Toggles the user name clear button as focus enters or leaves the user name field.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * The clear button shows only while the field has focus and text.
 */
class LoginUserNameFocusListener implements View.OnFocusChangeListener {
  final NewMember_Login_Activity activity;

  LoginUserNameFocusListener(NewMember_Login_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      // With focus but an empty field, the button keeps whatever visibility it had.
      if (this.activity.userNameEt.getText().toString().length() > 0)
        this.activity.deleteUserNameBtn.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE, not GONE, so the row keeps its width when focus leaves.
      this.activity.deleteUserNameBtn.setVisibility(View.INVISIBLE);
    }
  }
}
