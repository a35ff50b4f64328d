package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Collect / uncollect button of the shop page. Rapid repeat clicks are dropped.
 */
class BusinessCollectClickListener extends DebouncingOnClickListener {
    final BusinessHomeActivity$$ViewBinder binder;
    final BusinessHomeActivity activity;

    BusinessCollectClickListener(BusinessHomeActivity$$ViewBinder binder, BusinessHomeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCollectionTv(view);
    }
}
