package qiso.czc.activity.czc_version10;

import android.widget.GridView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * Pull down reloads the suppliers from page 1 with the current filters; pull up loads the next
 * page.
 */
class SupplierRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final SupplierListActivity activity;

    SupplierRefreshListener(SupplierListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.pageCount = 1;
        activity.supplierList.clear();
        activity.loadSuppliers("Change");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.pageCount++;
        activity.loadSuppliers("Change");
    }
}
