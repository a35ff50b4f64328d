/*
 * Click handler that dismisses the PayNoDialog's inner dialog and does not call its callback.
 */
package qiso.czc.liveDialog.live;

import android.view.View;

class PayNoCloseListener implements View.OnClickListener {
    final PayNoDialog dialog;

    PayNoCloseListener(PayNoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dialog.dismiss();
    }
}
