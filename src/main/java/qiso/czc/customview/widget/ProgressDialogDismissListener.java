/*
 * Stops the progress wheel spinning when the loading dialog is dismissed, pairing with the show
 * listener that starts it.
 */
package qiso.czc.customview.widget;

import android.content.DialogInterface;

class ProgressDialogDismissListener implements DialogInterface.OnDismissListener {
    final LoadingProgressDialog dialog;

    ProgressDialogDismissListener(LoadingProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.progressWheel.stopSpinning();
    }
}
