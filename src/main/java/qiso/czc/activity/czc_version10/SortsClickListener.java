package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * The "排序" header opens or closes the sort popup; it shares the open flag with the other two
 * headers.
 */
class SortsClickListener implements View.OnClickListener {
    final SupplierListActivity activity;

    SortsClickListener(SupplierListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.canLoadMore = !activity.canLoadMore;
        activity.showSortPopup(activity.canLoadMore);
    }
}
