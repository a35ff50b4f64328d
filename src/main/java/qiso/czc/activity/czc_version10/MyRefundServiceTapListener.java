/*
 * Debounced tap listener for the refund service screen; after the Butter Knife base class filters
 * rapid repeats, each tap goes to the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRefundServiceTapListener extends DebouncingOnClickListener {
    final MyRefundServiceActivity$$ViewBinder binder;
    final MyRefundServiceActivity activity;

    MyRefundServiceTapListener(MyRefundServiceActivity$$ViewBinder binder,MyRefundServiceActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
