/*
 * Routes a click, after Butter Knife's debouncing filter, to the business home activity's onClick.
 * That onClick takes no view, so every bound view gets the same handling.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessHomeDebounceClick extends DebouncingOnClickListener {
    final BusinessHomeActivity$$ViewBinder binder;
    final BusinessHomeActivity activity;

    BusinessHomeDebounceClick(BusinessHomeActivity$$ViewBinder binder, BusinessHomeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
