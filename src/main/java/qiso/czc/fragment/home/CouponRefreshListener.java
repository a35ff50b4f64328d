/*
 * Pull-down handler for the coupon list. It stamps the loading layout with the current date and
 * time, abbreviated, then reloads the fragment's current ticket type in Down mode.
 */
package qiso.czc.fragment.home;

import android.text.format.DateUtils;
import android.widget.ListView;

import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.utils.common.DebugLog;

class CouponRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CouponFragment fragment;

    CouponRefreshListener(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The reload runs only once at least one of the two adapters exists, that is, after an
        // earlier load has set one. Before that, a pull only updates the label.
        if (fragment.ticketAdapter != null || fragment.usedTicketAdapter != null) {
            DebugLog.logError(CouponFragment.TAG, fragment.ticketType + "----DDDDDD-------");
            fragment.loadTickets(fragment.ticketType, "Down");
        }
    }
}
