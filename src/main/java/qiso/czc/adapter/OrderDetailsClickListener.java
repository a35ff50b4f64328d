/*
 * Opens OrdersDetailsActivity for one order row, passing the order id, status code, receive kind
 * and the order's times as extras.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import qiso.czc.activity.czc_version10.OrdersDetailsActivity;

class OrderDetailsClickListener implements View.OnClickListener {
  final   OrderListAdapter adapter;
    String orderStatus;
    String orderId;
    private Intent intent;
    final  int position;

    OrderDetailsClickListener(OrderListAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
        // Status and id are stored when the listener is built, while expireTime and date are read
        // from adapter.orderItems at click time through the stored position.
        orderStatus = adapter.orderItems.get(position).parent.getOrderStatus();
        orderId = adapter.orderItems.get(position).parent.orderId;
    }
    @Override
    public void onClick(View v) {
        intent = new Intent(adapter.context, OrdersDetailsActivity.class);
        int kind = OrderListAdapter.receKind;
        // A receKind of -1 or lower adds no extra.
        if (kind > -1) {
            intent.putExtra("receKind", kind);
        }

        // Status "2" writes receKind again as 1, and the second putExtra replaces the first;
        // receKind 0 with status "2" sends 1.
        if (orderStatus.equals("2")) {
            intent.putExtra("receKind", 1);
        }
        //如果不等空
        if (!orderStatus.equals("")) {
            // A numeric status is sent as an int, so "2" sends 2. A non-numeric status is caught
            // and logged and sends no "extra", and an empty status sends -2.
            try {
                intent.putExtra("extra", Integer.parseInt(orderStatus));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            intent.putExtra("extra", -2);
        }
        Log.d("1101", orderStatus);
        intent.putExtra("orderId", orderId);
        intent.putExtra("sign", "item");
        intent.putExtra("expireTime", adapter.orderItems.get(position).parent.expireTime);
        intent.putExtra("dateTime", adapter.orderItems.get(position).parent.date);
        // NEW_TASK lets startActivity work even when adapter.context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);

    }
}
