/*
 * One listener serves the dialog's buttons. The positive button opens MyMoney_Ps_Activity, and
 * every click, positive or not, dismisses the dialog.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class MoneyBagDialogClickListener implements View.OnClickListener {
    final MyMoneyBag2_Activity activity;
    final DialogHelper dialog;
    MoneyBagDialogClickListener(MyMoneyBag2_Activity moneyBagActivity, DialogHelper dialogHelper) {
        this.activity = moneyBagActivity;
        this.dialog = dialogHelper;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == qiso.czc.activity.czc_version10.R.id.positive_btn) {
            this.activity.startActivity(new Intent(this.activity, MyMoney_Ps_Activity.class));
        }

        this.dialog.dismiss();
    }
}
