/*
 * Passes each debounced click, with its view, to BusinessHomeActivity.clickBtnBack. Only the
 * activity is used when a click arrives.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back button of the shop page. Rapid repeat clicks are dropped.
 */
class BusinessBackClickListener extends DebouncingOnClickListener {
    final BusinessHomeActivity$$ViewBinder binder;
    final BusinessHomeActivity activity;

    BusinessBackClickListener(BusinessHomeActivity$$ViewBinder binder, BusinessHomeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBtnBack(view);
    }
}
