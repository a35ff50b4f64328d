/*
 * Dismisses the dialog held by a DialogHelper when the bound view is clicked.
 */
package qiso.czc.customview.widget;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final DialogHelper dialog;

    DialogDismissClickListener(DialogHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
