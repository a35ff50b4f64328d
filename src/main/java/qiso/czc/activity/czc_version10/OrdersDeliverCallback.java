/*
 * When DeliverGoodsHelper reports success, opens Orders_Management_NewActivity with int extra
 * "sign" = 3. The intent is started from the OrdersDetailsActivity reached through the wrapper.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;

import qiso.czc.utils.common.DeliverGoodsHelper;

class OrdersDeliverCallback implements DeliverGoodsHelper.DeliverCallback {
    final OrdersDetailsActivity.DetailsWrapper wrapper;

    OrdersDeliverCallback(OrdersDetailsActivity.DetailsWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(this.wrapper.activity.context, Orders_Management_NewActivity.class);
        intent.putExtra("sign", 3);
        this.wrapper.activity.startActivity(intent);
    }
}
