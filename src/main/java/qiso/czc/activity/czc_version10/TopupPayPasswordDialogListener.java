/*
 * Click handler for the top-up screen's pay-password dialog: the positive button opens
 * MyMoney_Ps_Activity, and any click dismisses the dialog.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class TopupPayPasswordDialogListener implements View.OnClickListener {
   final MyMoneyBag_NewTopup_Activity activity;
   final DialogHelper dialog;

   TopupPayPasswordDialogListener(MyMoneyBag_NewTopup_Activity activity, DialogHelper dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      if (v.getId() == R.id.positive_btn) {
         activity.startActivity(new Intent(activity.context, MyMoney_Ps_Activity.class));

      }
      // Dismissal happens for every view id, including the positive button after the new screen
      // has been started.
      dialog.dismiss();
   }
}
