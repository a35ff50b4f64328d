/*
 * Forwards a debounced Butter Knife click to BusinessHomeActivity.clickSummaryLayout with the
 * clicked view, and keeps the generated view binder beside the activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessHomeClickListener extends DebouncingOnClickListener
{
    final BusinessHomeActivity$$ViewBinder binder;
    final BusinessHomeActivity activity;

    @Override
    public void doClick(View view)
    {
        activity.clickSummaryLayout(view);
    }

    BusinessHomeClickListener(BusinessHomeActivity$$ViewBinder businesshomeactivity_viewbinder, BusinessHomeActivity businesshomeactivity)
    {
        binder = businesshomeactivity_viewbinder;
        activity = businesshomeactivity;
    }
}
