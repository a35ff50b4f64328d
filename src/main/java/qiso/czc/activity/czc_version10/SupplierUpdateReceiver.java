package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the goods list's selection: "chose" when every row is ticked switches the select-all
 * icon on, "no_chose" when one is unticked again switches it off.
 */
class SupplierUpdateReceiver extends BroadcastReceiver {
    final Supplier_CommodityActivity activity;

    SupplierUpdateReceiver(Supplier_CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("chose", false)) {
            activity.selectImage.setImageResource(R.mipmap.full_small_dots_);
            activity.selectAll = true;
        } else if (intent.getBooleanExtra("no_chose", false)) {
            activity.selectImage.setImageResource(R.mipmap.purchass_dots_);
            activity.selectAll = false;
        }
    }
}
