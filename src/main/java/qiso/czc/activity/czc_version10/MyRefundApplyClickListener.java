/*
 * Forwards clicks on the refund application screen's bound views to MyRefundApplyActivity.onClick
 * via ButterKnife's debouncing listener, which drops rapid repeat clicks first.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRefundApplyClickListener extends DebouncingOnClickListener {
    final MyRefundApplyActivity$$ViewBinder binder;
    final MyRefundApplyActivity target;

    MyRefundApplyClickListener(MyRefundApplyActivity$$ViewBinder binder, MyRefundApplyActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
