/*
 * Routes a dialog button press to the order list adapter, choosing the operation from the action
 * string given at construction. "Pay" and "Pay_PreSale" go to startPayment. Cancel, delete,
 * receipt and remind go to performAction with the adapter's matching action object and the stored
 * row position.
 */
package qiso.czc.adapter;

import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class ActionClickListener extends DialogHelper.DialogDismissListener {
    final OrderListAdapter owner;
    final String action;
    final int position;

    ActionClickListener(OrderListAdapter searchCallback, DialogHelper dialogHelper, String actionName, int i) {
        // Qualified superclass call: the parent is an inner class of DialogHelper, so each
        // listener is tied to the given dialogHelper instance.
        dialogHelper.super();
        owner = searchCallback;
        action = actionName;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // The parent's click handling runs before the dispatch below; an action string not listed
        // in the switch does nothing further.
        super.onClick(view);
        switch (action) {
            case "Pay":
            case "Pay_PreSale":
                owner.startPayment(this.action, position);
                break;
            case "Cancel":
                owner.performAction(position, owner.cancelAction, this.action);
                break;
            case "Delete":
                owner.performAction(position, owner.deleteAction, this.action);
                break;
            case "Receipt":
                owner.performAction(position, owner.receiptAction, this.action);
                break;
            case "Remind":
                owner.performAction(this.position, owner.remindAction, this.action);
                break;
        }
    }
}
