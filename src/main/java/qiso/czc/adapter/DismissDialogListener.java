/*
 * Dialog button handler that dismisses the dialog it is called for, whatever button index arrives;
 * it keeps the refund ViewHolder given at construction.
 */
package qiso.czc.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final RefundSelectGoodsAdapter.ViewHolder holder;

    DismissDialogListener(RefundSelectGoodsAdapter.ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
