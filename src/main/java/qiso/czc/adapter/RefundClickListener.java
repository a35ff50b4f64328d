/*
 * Opens RefundDetailsActivity for one order row: on click it reads the adapter's item at the
 * position fixed when the listener was built, takes its parent order's orderId and passes it as
 * the "orderId" extra.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.RefundDetailsActivity;
import qiso.czc.model.cn.OrdersManagmentListNew;

class RefundClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final int position;

    private Intent intent;

    RefundClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        intent = new Intent(adapter.context, RefundDetailsActivity.class);
        // The cast assumes the item at this position is an OrderProductlistBean; anything else
        // throws ClassCastException.
        intent.putExtra("orderId", ((OrdersManagmentListNew.OrderProductlistBean) adapter.orderItems.get(position)).parent.orderId);
        adapter.context.startActivity(intent);
    }
}
