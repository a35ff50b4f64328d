/*
 * Click listener that dismisses the owning CouponPromptDialog, whichever view it is attached to.
 */
package qiso.czc.customview.widget;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final CouponPromptDialog dialog;

    DismissOnClickListener(CouponPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
