/*
 * Butter Knife debounced click listener for the wholesale list screen; each accepted click is
 * handed, with its view, to the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WholesaleBackClickListener extends DebouncingOnClickListener {
    final WholesaleListActivity$$ViewBinder binder;
    final WholesaleListActivity activity;

    WholesaleBackClickListener(WholesaleListActivity$$ViewBinder binder,WholesaleListActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
