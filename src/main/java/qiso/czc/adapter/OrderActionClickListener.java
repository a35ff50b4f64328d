/*
 * Click handler for an order row's action, built with the row position and with two status codes
 * captured when the row was bound. onClick branches on orderStatus. Codes "0" and "12" call the
 * adapter's performAction, and "5" and "13" ask the adapter to show a delete confirmation. The
 * remaining codes open the evaluation or logistics screen with the order id taken from the
 * adapter's orderItems at that position. For statuses "3" and "4", a statusType of "2", "4" or "6"
 * switches to the other branch.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import qiso.czc.activity.czc_version10.Orders_Management_Evaluation_FillingActivity;
import qiso.czc.activity.czc_version10.Orders_Management_Logistics_InformationActivity;
import qiso.czc.model.cn.NewOrdersManagmentList2;

class OrderActionClickListener implements View.OnClickListener {
    final NewOrdersManagmentListAdapter adapter;
    final int position;
    final String orderStatus;
    final String statusType;

    OrderActionClickListener(NewOrdersManagmentListAdapter adapter, int position,
                             String orderStatus, String statusType) {
        this.adapter = adapter;
        this.position = position;
        this.orderStatus = orderStatus;
        this.statusType = statusType;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The order id is put before the switch, so every branch that starts an activity carries
        // it. The later putExtra calls write the same key and value again.
        intent.putExtra("orderId", adapter.orderItems.get(position).parent.orderId);
        // A String switch throws NullPointerException when orderStatus is null, so the status must
        // be set.
        switch (orderStatus) {
            case "0":
                adapter.performAction(position);
                break;
            case "3":
                // For status "3", a statusType other than "2", "4" or "6" opens the evaluation
                // screen. Those three values open the logistics screen instead.
                if (!statusType.equals("2") && !statusType.equals("4") && !statusType.equals("6")) {
                    intent.setClass(adapter.context, Orders_Management_Evaluation_FillingActivity.class);
                    adapter.context.startActivity(intent);
                } else {
                    intent.setClass(adapter.context, Orders_Management_Logistics_InformationActivity.class);
                    intent.putExtra("orderId", adapter.orderItems.get(position).parent.orderId);
                    adapter.context.startActivity(intent);
                }
                break;
            case "4":
                // For status "4" the same test picks between the logistics screen and a delete
                // confirmation.
                if (!statusType.equals("2") && !statusType.equals("4") && !statusType.equals("6")) {
                    intent.setClass(adapter.context, Orders_Management_Logistics_InformationActivity.class);
                    intent.putExtra("orderId", adapter.orderItems.get(position).parent.orderId);
                    adapter.context.startActivity(intent);
                } else {
                    adapter.showDialog("确认要删除订单？", "Delete", position);
                    Log.e("shopapp", "fdfdfdfff");
                }
                break;
            case "5":
                adapter.showDialog("确认要删除订单？", "Delete", position);
                Log.e("saadsdsasd", "fdfdfdfff");
                break;
            case "12":
                adapter.performAction(position);
                break;
            case "13":
                adapter.showDialog("确认要删除订单？", "Delete", position);
                break;
            // Any status not listed above opens the logistics screen with the order id.
            default:
                intent.setClass(adapter.context, Orders_Management_Logistics_InformationActivity.class);
                adapter.context.startActivity(intent);
        }
    }

}
