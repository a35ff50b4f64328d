/*
 * Handles the buttons of a wallet dialog. The positive button opens MyMoney_Ps_Activity, and every
 * click dismisses the dialog.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class WalletPayPasswordDialogListener implements View.OnClickListener {
    final MyWalletProperty_Activity activity;
    final DialogHelper dialog;

    WalletPayPasswordDialogListener(MyWalletProperty_Activity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.positive_btn) {
            this.activity.startActivity(new Intent(this.activity.context, MyMoney_Ps_Activity.class));
        }
        // The dialog is dismissed for every button, and after the new activity has been started
        // when the positive button was pressed.
        this.dialog.dismiss();
    }
}
