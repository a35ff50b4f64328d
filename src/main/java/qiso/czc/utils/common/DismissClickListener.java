/*
 * Click listener that dismisses the dialog it was built with, whichever view it is attached to.
 */
package qiso.czc.utils.common;

import android.view.View;

import qiso.czc.liveDialog.live.SizedDialog;

/**
 * Closes the share dialog.
 */
class DismissClickListener implements View.OnClickListener {
    final SizedDialog dialog;

    DismissClickListener(SizedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
