/*
 * Handles clicks on a DialogHelper's buttons for the wallet screen. Only the view with id
 * positive_btn opens MyMoney_Ps_Activity. Every click, on that button or any other view, then
 * dismisses the dialog.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class MyMoneyBagDialogClickListener implements View.OnClickListener {
    final MyMoneyBag_Activity activity;
    final DialogHelper dialog;

    MyMoneyBagDialogClickListener(MyMoneyBag_Activity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.positive_btn) {
            activity.startActivity(new Intent(activity, MyMoney_Ps_Activity.class));
        }
        dialog.dismiss();
    }
}
