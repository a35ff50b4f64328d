/*
 * Dialog-button handler for order creation: after the inherited DialogDismissListener click
 * handling runs, it opens the address management screen and finishes the activity held by the
 * callback.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class AddressManageRedirectListener extends DialogHelper.DialogDismissListener {
   final OrderpayLatestCreateOrderCallback callback;

   AddressManageRedirectListener(OrderpayLatestCreateOrderCallback callback, DialogHelper dialog) {
      // Qualified superclass call binds this listener to the given dialog instance, which Java
      // requires because DialogDismissListener is an inner class of DialogHelper.
      dialog.super();
      this.callback = callback;
   }

   @Override
   public void onClick(View v) {
      super.onClick(v);
      Intent toManager = new Intent(callback.activity.context, Address_ManageActivity.class);
      callback.activity.startActivity(toManager);
      callback.activity.finish();
   }
}
