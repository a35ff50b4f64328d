/*
 * Handles PaySuccessDialog's number button: dismisses the dialog, then calls checkNumberTickets
 * when a callback is set. These are the same two steps as PayNoDialog's buy button.
 */
package qiso.czc.liveDialog.live;

import android.view.View;

class PaySuccessNumberListener implements View.OnClickListener {
    final PaySuccessDialog dialog;

    PaySuccessNumberListener(PaySuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dialog.dismiss();
        if (this.dialog.callback != null) {
            this.dialog.callback.checkNumberTickets();
        }

    }
}
