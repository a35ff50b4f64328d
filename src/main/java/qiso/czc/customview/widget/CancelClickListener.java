/*
 * Dismisses whichever dialog delivered the click, through the DialogInterface it passes in.
 */
package qiso.czc.customview.widget;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DeliverGoodsDialog dialog;

    CancelClickListener(DeliverGoodsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
