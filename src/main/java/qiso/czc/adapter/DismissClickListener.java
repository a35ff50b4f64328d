/*
 * Dialog button listener for a refund row holder whose only action is to dismiss the dialog,
 * whichever button was pressed.
 */
package qiso.czc.adapter;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final RefundAfterSaleSupplierAdapterNew.RefundSupplierHolder holder;

    DismissClickListener(RefundAfterSaleSupplierAdapterNew.RefundSupplierHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
