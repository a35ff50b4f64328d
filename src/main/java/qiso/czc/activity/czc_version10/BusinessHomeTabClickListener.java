/*
 * Passes each debounced click on the bound view to BusinessHomeActivity.clickTopTabs with the
 * clicked view, so the activity decides which tab was hit. The binder reference is stored but not
 * read here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessHomeTabClickListener extends DebouncingOnClickListener {
    final BusinessHomeActivity activity;
    final BusinessHomeActivity$$ViewBinder binder;

    BusinessHomeTabClickListener(BusinessHomeActivity$$ViewBinder businessHomeActivity$$ViewBinder, BusinessHomeActivity businessHomeActivity) {
        this.binder = businessHomeActivity$$ViewBinder;
        this.activity = businessHomeActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.clickTopTabs(p0);
    }
}
