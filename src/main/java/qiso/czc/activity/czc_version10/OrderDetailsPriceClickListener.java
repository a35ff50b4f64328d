/*
 * Reads the price typed into the dialog and asks the order details activity to update it. The
 * update happens only when the typed text differs from originalPrice.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class OrderDetailsPriceClickListener implements View.OnClickListener {
    final Orders_Details_Activity.OrderActionHandler wrapper;
    final DialogHelper dialog;

    OrderDetailsPriceClickListener(Orders_Details_Activity.OrderActionHandler wrapper, DialogHelper dialog) {
        this.wrapper = wrapper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The typed text is stored on the outer activity before the comparison, so inputPrice
        // holds it even when no update follows.
        this.wrapper.outer.inputPrice = this.dialog.editText.getText().toString();
        if (!this.wrapper.outer.originalPrice.equals(this.wrapper.outer.inputPrice)) {
            // An empty field becomes "0" only after the comparison. For example, if the original
            // price is "0" and the field is cleared, "" differs from "0", so updatePrice("0") is
            // still called.
            if (this.wrapper.outer.inputPrice.length() == 0) {
                this.wrapper.outer.inputPrice = "0";
            }
            this.wrapper.outer.updatePrice(this.wrapper.outer.inputPrice);
        }
    }
}
