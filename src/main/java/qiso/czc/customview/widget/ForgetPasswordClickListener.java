package qiso.czc.customview.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.MyMoney_Ps_Activity;

/**
 * Closes the password popup and opens the screen that sets the payment password again.
 */
class ForgetPasswordClickListener implements View.OnClickListener {
    final PasswordPopup popup;
    final Context context;

    ForgetPasswordClickListener(PasswordPopup popup, Context context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        context.startActivity(new Intent(context, MyMoney_Ps_Activity.class));
    }
}
