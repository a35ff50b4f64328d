/*
 * Callback for a completed delivery that opens the order management screen, using the context held
 * by the owning holder's activity.
 */
package qiso.czc.adapter;

import android.content.Intent;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.utils.common.DeliverGoodsHelper;

class OrdersNavigationCallback implements DeliverGoodsHelper.DeliverCallback {
    final OrdersNavigationHolder owner;

    OrdersNavigationCallback(OrdersNavigationHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(this.owner.activity.context, Orders_Management_NewActivity.class);
        // The receiving activity reads "sign" to decide what it shows; this path always sends 4.
        intent.putExtra("sign", 4);
        this.owner.activity.context.startActivity(intent);
    }
}
