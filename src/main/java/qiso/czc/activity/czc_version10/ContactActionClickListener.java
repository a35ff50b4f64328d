/*
 * Click handler for a button in an order dialog. It first lets the base class handle the click,
 * then dispatches on the action string. The actions place a phone call, open customer service, or
 * start payment. Any other action is handed to the order activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class ContactActionClickListener extends DialogHelper.DialogDismissListener {
    final OrdersDetailsActivity activity;
    final String action;
    final String phone;

    ContactActionClickListener(final OrdersDetailsActivity activity, DialogHelper dialogHelper, String action, String phone) {
        // dialogHelper.super() binds this subclass of DialogHelper's inner class to the given
        // DialogHelper instance, as Java requires when extending a non-static inner class.
        dialogHelper.super();
        this.activity = activity;
        this.action = action;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (action) {
            case "custom":
                // ACTION_CALL dials at once without showing the dialer, and Android allows it only
                // when the app holds the CALL_PHONE permission.
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                break;
            case "Service":     //联系客服
                Intent it = new Intent(activity.activityContext, Customer_ServiceActivity.class);
                activity.startActivity(it);
                break;
            case "Pay":
                activity.payOrder("Pay");
                break;
            case "Pay_PreSale":
                activity.payOrder("Pay_PreSale");
                break;
            default:
                activity.handleOrderAction(action);
                break;
        }
    }
}
