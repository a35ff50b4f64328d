package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Search button of the shop page; the handler takes no view. Rapid repeat clicks are dropped.
 */
class BusinessSearchClickListener extends DebouncingOnClickListener {
    final BusinessHomeActivity$$ViewBinder binder;
    final BusinessHomeActivity activity;

    BusinessSearchClickListener(BusinessHomeActivity$$ViewBinder binder, BusinessHomeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.aaonClickSearchBtn();
    }
}
