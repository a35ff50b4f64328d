/*
 * Handles clicks on a DialogHelper dialog for MyMoneyBag2_Activity: the view with id positive_btn
 * starts MyMoney_Ps_Activity, and every click, positive or not, then dismisses the dialog.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class DialogButtonListener implements View.OnClickListener {

    final DialogHelper dialog;
    final MyMoneyBag2_Activity activity;

    DialogButtonListener(MyMoneyBag2_Activity activity, DialogHelper dialogHelper) {
        this.activity =activity;
        this.dialog =dialogHelper;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.positive_btn) {

            activity.startActivity(new Intent(activity, MyMoney_Ps_Activity.class));
        }
        dialog.dismiss();
    }
}
