/*
 * Debounced click handler that forwards taps on PresellListGoodsActivity's tab views to
 * clickPageViewTabs and passes the tapped view along.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PresellGoodsTabClickListener extends DebouncingOnClickListener {
    final PresellListGoodsActivity$$ViewBinder binder;
    final PresellListGoodsActivity activity;

    PresellGoodsTabClickListener(
            PresellListGoodsActivity$$ViewBinder binder,
            PresellListGoodsActivity target) {
        super();
        this.binder = binder;
        this.activity = target;
    }
    @Override
    public void doClick(View view) {
        activity.clickPageViewTabs(view);
    }
}
