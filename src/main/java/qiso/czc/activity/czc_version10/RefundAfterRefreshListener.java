/*
 * On pull-to-refresh, writes the current time into the header's last-updated label and asks the
 * activity to reload its refund orders.
 */
package qiso.czc.activity.czc_version10;

import android.text.format.DateUtils;
import android.widget.ListView;

import qiso.czc.adapter.PullToRefreshBase;

class RefundAfterRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final RefundAfterActivity activity;

    RefundAfterRefreshListener(RefundAfterActivity refundAfterActivity) {
        this.activity = refundAfterActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // formatDateTime uses the device's locale and time zone to build the label.
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.activity.context, System.currentTimeMillis(), 524305));
        this.activity.loadOrders();
    }
}
