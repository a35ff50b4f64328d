/*
 * Broadcast receiver that keeps Product_details_Specification_localDataActivity's selected specs
 * and totals current. A CountChange extra redraws the list and totals. A Delete extra removes the
 * DataPos entry from the shared static selectedProducts list, redraws, and greys out the purchase
 * button once the list is empty. Every broadcast ends by sending a Product_specification_Activity
 * broadcast with LocalLayoutChangCount set.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qiso.czc.utils.common.PriceFormatter;

class SpecificationChangeReceiver extends BroadcastReceiver {
    final Product_details_Specification_localDataActivity activity;

    SpecificationChangeReceiver(Product_details_Specification_localDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("CountChange", false)) {
            new PriceFormatter().setPrice("Another");
            this.activity.adapter.notifyDataSetChanged();
            this.activity.refreshTotals();
        }
        if (intent.getBooleanExtra("Delete", false)) {
            // DataPos defaults to 0, so a Delete broadcast without it removes the first entry.
            Product_details_SpecificationActivity.selectedProducts.remove(intent.getIntExtra("DataPos", 0));
            if (Product_details_SpecificationActivity.selectedProducts.size() > 0) {
                new PriceFormatter().setPrice("Another");
            }
            this.activity.adapter.notifyDataSetChanged();
            this.activity.refreshTotals();
            if (Product_details_SpecificationActivity.selectedProducts.size() == 0) {
                this.activity.purchaseButton.setEnabled(false);
                this.activity.purchaseButton.setBackgroundResource(R.mipmap.product_color_gray);
                this.activity.purchaseButton.setTextColor(this.activity.getResources().getColor(R.color.hint));
            }
        }
        Intent dataIntent = new Intent();
        dataIntent.setAction("Product_specification_Activity");
        dataIntent.putExtra("LocalLayoutChangCount", true);
        this.activity.sendBroadcast(dataIntent);
    }
}
