/*
 * Receiver for the specification screen that checks two boolean extras on each intent.
 * sendPurchase triggers sendPurchase with the bundle's Type, and LocalLayoutChangCount refreshes
 * the order count. The checks are independent, so one intent can trigger both, in that order.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SpecificationBroadcastReceiver extends BroadcastReceiver {

    final Product_details_SpecificationActivity activity;

    SpecificationBroadcastReceiver(Product_details_SpecificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("sendPurchase", false)) { // 如果点击购物车
            String type = activity.bundle.getString("Type");
            activity.sendPurchase(type);
        }

        if (intent.getBooleanExtra("LocalLayoutChangCount", false)) { // 如果订单数有改变
            activity.updateOrderCount();
        }
    }
}
