/*
 * Editor action listener for SupplierOrderListInquireActivity's search field. The search action
 * reloads the order list with refresh set to true, and every other action passes through
 * untouched.
 */
package qiso.czc.activity.czc_version10;

import android.view.KeyEvent;
import android.widget.TextView;

class OrderSearchEditorActionListener implements TextView.OnEditorActionListener {
    final SupplierOrderListInquireActivity activity;

    OrderSearchEditorActionListener(SupplierOrderListInquireActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Action id 3 is IME_ACTION_SEARCH. Returning false keeps the editor's default handling.
        if (actionId == 3) {
            this.activity.loadOrders(true);
        }
        return false;
    }
}
