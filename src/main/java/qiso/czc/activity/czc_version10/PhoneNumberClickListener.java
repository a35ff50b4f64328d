/*
 * Sends a verification code when the phone field has any text; otherwise it shows a long toast
 * asking for a phone number.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.ToastHelper;

class PhoneNumberClickListener implements View.OnClickListener {
    final NewOptimizeRegisterActivity activity;
    PhoneNumberClickListener(NewOptimizeRegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        // Only emptiness is checked here, so text made of spaces also passes.
        if(activity.phoneInput.getText().toString().length() > 0){
            activity.sendVerifyCode();
        }else{
            ToastHelper.showLongToast("请输入手机号");
        }
    }
}
