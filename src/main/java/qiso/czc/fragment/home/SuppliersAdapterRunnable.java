/*
 * When run, it starts the suppliers order fragment's pull-to-refresh programmatically through
 * autoRefresh.
 */
package qiso.czc.fragment.home;

class SuppliersAdapterRunnable implements Runnable {
    final New_Orders_Management_SuppliersFragment fragment;

    SuppliersAdapterRunnable(New_Orders_Management_SuppliersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
