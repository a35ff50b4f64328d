/*
 * Butter Knife debounced click listener for the refund service screen; each accepted click is
 * handed, together with its view, to the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRefundServiceClickListener extends DebouncingOnClickListener {
    final MyRefundServiceActivity$$ViewBinder binder;
    final MyRefundServiceActivity activity;

    MyRefundServiceClickListener(MyRefundServiceActivity$$ViewBinder binder,MyRefundServiceActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
