/*
 * Debounced ButterKnife click binding that calls MyReplenishDeliveryActivity.onClick with no
 * arguments. The clicked view is therefore discarded, and the binder field is unused.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplenishDeliveryClickListener extends DebouncingOnClickListener {
    final MyReplenishDeliveryActivity$$ViewBinder binder;
    final MyReplenishDeliveryActivity activity;

    ReplenishDeliveryClickListener(MyReplenishDeliveryActivity$$ViewBinder binder, MyReplenishDeliveryActivity present) {
        this.binder = binder;
        this.activity = present;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
