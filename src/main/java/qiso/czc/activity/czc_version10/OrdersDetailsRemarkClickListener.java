/*
 * Save button for a remark dialog: copies the edited text into the owner's newValue and calls
 * updateValue only when it differs from oldValue.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class OrdersDetailsRemarkClickListener implements View.OnClickListener {
    final OrdersDetailsActivity.RemarkDialogListener listener;
    final DialogHelper dialog;

    OrdersDetailsRemarkClickListener(OrdersDetailsActivity.RemarkDialogListener listener, DialogHelper dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        listener.owner.newValue = dialog.editText.getText().toString();

        if (!listener.owner.oldValue.equals(listener.owner.newValue)) {
            // The comparison is made before a blank becomes "0". So with oldValue "0", a cleared
            // field still differs ("" vs "0") and updateValue("0") is sent.
            if (listener.owner.newValue.length() == 0) {
                listener.owner.newValue = "0";
            }

            listener.owner.updateValue(listener.owner.newValue);
        }
    }
}
