package qiso.czc.adapter;

import qiso.czc.activity.czc_version10.ActivityBase;

/**
 * The screen that shows an order list; order actions start their next screens from it.
 */
class OrdersNavigationHolder {
    final ActivityBase activity;

    OrdersNavigationHolder(ActivityBase activity) {
        this.activity = activity;
    }
}
