/*
 * Handles the buttons of a dialog on the order-pay screen: the positive button opens
 * MyMoney_Ps_Activity, and any click dismisses the dialog.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class OrderPayDialogClickListener implements View.OnClickListener {
  final MyMoneyBag_Orderpay_Activity activity;

  final DialogHelper dialog;

  OrderPayDialogClickListener(MyMoneyBag_Orderpay_Activity activity, DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(android.view.View _v) {
    switch (_v.getId()) {
      case R.id.positive_btn: {
        activity.startActivity(new Intent(activity, MyMoney_Ps_Activity .class));
      }
    }
    // This runs after the switch for every view id, so the positive button both launches the new
    // screen and closes the dialog.
    dialog.dismiss();
  }
}
