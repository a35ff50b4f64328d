/*
 * Closes the owning VersionDialog on click; VersionDialog attaches it to its close button.
 */
package qiso.czc.customview.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final VersionDialog dialog;

    DismissClickListener(VersionDialog versionDialog) {
        this.dialog = versionDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
