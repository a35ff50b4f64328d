/*
 * Runs the action behind an order-details dialog button. After the base listener's handling, the
 * action string chooses what happens: dial a phone number, open customer service, start one of two
 * payment kinds, or hand the action back to the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class OrdersDetailsActionClickListener extends DialogHelper.DialogDismissListener {
    final Orders_Details_Activity activity;
    final String action;
    final String phone;

    OrdersDetailsActionClickListener(Orders_Details_Activity activity, DialogHelper dialog, String action, String phone) {
        // DialogDismissListener is an inner class of DialogHelper, so dialog.super() makes that
        // DialogHelper instance the listener's enclosing object.
        dialog.super();
        this.activity = activity;
        this.action = action;
        this.phone = phone;
    }

    @Override public void onClick(View view) {
        // The base onClick runs before the switch, so it happens for every action.
        super.onClick(view);
        switch (action) {
            // ACTION_CALL places the call at once instead of opening the dialer, and Android
            // allows it only with the CALL_PHONE permission.
            case "custom":
                // 开始准备拨打电话
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                break;
            // 联系客服
            case "Service":
                activity.startActivity(new Intent(activity.context, Customer_ServiceActivity.class));
                break;
            // 立即支付
            case "Pay":

                activity.startPay("Pay");
                break;

            // 立即支付
            case "Pay_PreSale":

                activity.startPay("Pay_PreSale");
                break;

            // Every other string, known or not, goes to handleAction unchanged.
            default:

                activity.handleAction(action);
                break;
        }
    }
}
