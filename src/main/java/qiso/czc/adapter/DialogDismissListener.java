/*
 * Button handler for a dialog: whichever button is pressed, it only dismisses that dialog, and the
 * holder passed in is stored as a field.
 */
package qiso.czc.adapter;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final RefundAfterSaleSupplierAdapterNew.RefundSupplierHolder holder;

    DialogDismissListener(RefundAfterSaleSupplierAdapterNew.RefundSupplierHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
