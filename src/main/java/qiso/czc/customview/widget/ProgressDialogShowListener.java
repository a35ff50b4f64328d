/*
 * Starts the progress wheel spinning each time the loading dialog is shown; the dismiss listener
 * stops it.
 */
package qiso.czc.customview.widget;

import android.content.DialogInterface;

class ProgressDialogShowListener implements DialogInterface.OnShowListener {
    final LoadingProgressDialog dialog;

    ProgressDialogShowListener(LoadingProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.progressWheel.startSpinning();
    }
}
