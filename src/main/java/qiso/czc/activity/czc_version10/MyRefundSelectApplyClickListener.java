/*
 * Forwards clicks on the refund selection screen's bound views to
 * MyRefundSelectApplyActivity.onClick through ButterKnife's debouncing listener, which filters
 * rapid repeat clicks before doClick is reached.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRefundSelectApplyClickListener extends DebouncingOnClickListener {
    final MyRefundSelectApplyActivity$$ViewBinder binder;
    final MyRefundSelectApplyActivity target;

    MyRefundSelectApplyClickListener(MyRefundSelectApplyActivity$$ViewBinder binder, MyRefundSelectApplyActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
