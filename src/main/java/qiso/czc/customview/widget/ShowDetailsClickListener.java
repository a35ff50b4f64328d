/*
 * Passes a tap on the version dialog's sub button to its ConfirmListener, if one was set.
 */
package qiso.czc.customview.widget;

import android.view.View;

class ShowDetailsClickListener implements View.OnClickListener {
    final VersionDialog dialog;

    ShowDetailsClickListener(VersionDialog versionDialog) {
        this.dialog = versionDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null)
            dialog.listener.onConfirm();
    }
}
