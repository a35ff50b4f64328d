/*
 * Passes each click, after Butter Knife's debouncing filter, to the latest-order payment
 * activity's onClick together with the clicked view. That handler can then tell the bound views
 * apart.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderpayLatestDebounceClick extends DebouncingOnClickListener {
    final MyOrderpayLatestActivity$$ViewBinder binder;
    final MyOrderpayLatestActivity activity;

    OrderpayLatestDebounceClick(MyOrderpayLatestActivity$$ViewBinder binder, MyOrderpayLatestActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
