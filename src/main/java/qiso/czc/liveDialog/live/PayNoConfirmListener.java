/*
 * Click handler for the PayNoDialog buy button: it dismisses the dialog first, then calls
 * checkNumberTickets if a callback is set.
 */
package qiso.czc.liveDialog.live;

import android.view.View;

class PayNoConfirmListener implements View.OnClickListener {
    final PayNoDialog dialog;

    PayNoConfirmListener(PayNoDialog dialog) {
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
