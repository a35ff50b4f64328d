/*
 * After a delivery succeeds on the order details screen, opens the order management screen with an
 * int sign extra of 3.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;

import qiso.czc.utils.common.DeliverGoodsHelper;

class SuccessNavigationCallback implements DeliverGoodsHelper.DeliverCallback {
    final Orders_Details_Activity.OrderActionHandler wrapper;

    SuccessNavigationCallback(Orders_Details_Activity.OrderActionHandler wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(this.wrapper.outer.context, Orders_Management_NewActivity.class);
        // sign is put as an int here, so the receiver must read it with an int getter.
        intent.putExtra("sign", 3);
        this.wrapper.outer.startActivity(intent);
    }
}
