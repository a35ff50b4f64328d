/*
 * When posted and run, it makes the suppliers order fragment's refresh layout begin refreshing
 * through autoRefresh.
 */
package qiso.czc.fragment.home;

class SuppliersRefreshRunnable implements Runnable {
    final New_Orders_Management_SuppliersFragment fragment;

    SuppliersRefreshRunnable(New_Orders_Management_SuppliersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
