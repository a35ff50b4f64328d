/*
 * Coupon dialog button: status "0" just closes the dialog, and any other non-null status submits
 * the application through apply().
 */
package qiso.czc.customview.widget;

import android.view.View;

class StatusClickListener implements View.OnClickListener {
    final CouponPromptDialog dialog;

    StatusClickListener(CouponPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.status.equals("0")) {
            dialog.dismiss();
        } else {
            dialog.apply();

        }
    }
}
