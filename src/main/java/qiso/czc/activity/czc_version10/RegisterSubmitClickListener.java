/*
 * Validates the registration form when submit is clicked and stops at the first failure with a
 * toast. Only when every check passes does it call goToNextStep or checkIfRegistered.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.cn.frame.util.PhoneUtils;
import qiso.czc.utils.common.ToastHelper;

class RegisterSubmitClickListener implements View.OnClickListener {
  final NewRegisterActivity activity;

  RegisterSubmitClickListener(NewRegisterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(final View v) {
    // Checks run in this order: name non-empty, phone exactly 11 characters,
    // PhoneUtils.isPhoneNumber, password and confirmation each at least 6 characters, both equal,
    // category non-empty.
    if (activity.ownerNameInput.getText().toString().length() <= 0) {
      ToastHelper.showLongToast("请输入姓名");
    } else {
      // A 10- or 12-character phone fails here with a long toast. An 11-character string that
      // isPhoneNumber rejects fails at the next check with a short toast.
      if (activity.phoneInput.getText().toString().length() < 11 || activity.phoneInput.getText()
          .toString()
          .length() > 11) {
        ToastHelper.showLongToast("请输入正确的手机号码");
      } else {
        if (!PhoneUtils.isPhoneNumber(activity.phoneInput.getText().toString())) {
          ToastHelper.showToast("请输入正确的手机号码");
          return;
        } else {

          // Five characters or fewer are rejected, so "12345" gets the same "enter password" toast
          // as an empty field.
          if (activity.passwordInput.getText().toString().length() <= 5) {
            ToastHelper.showLongToast("请输入密码");
          } else {
            if (activity.confirmPasswordInput.getText().toString().length() <= 5) {
              ToastHelper.showLongToast("请确认密码");
            } else {
              if (!activity.passwordInput.getText()
                  .toString()
                  .equals(activity.confirmPasswordInput.getText().toString())) {
                ToastHelper.showLongToast("两次输入的密码不相同");
              } else {
                if (activity.categoryInput.getText().toString().length() <= 0) {
                  ToastHelper.showLongToast("请选择主营品类");
                } else {
                  // In the "completion" flow, goToNextStep is called directly. Otherwise
                  // checkIfRegistered is called instead.
                  if (activity.completionFlag != null && activity.completionFlag.equals("completion")) {
                    activity.goToNextStep();
                  } else {
                    activity.checkIfRegistered();
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
