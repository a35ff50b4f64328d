/*
 * Click listener that passes each tab click it accepts on to
 * PresellListGoodsActivity.clickPageViewTabs; ButterKnife's debouncing base class drops quick
 * repeat clicks before doClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PresellTabClickListener extends DebouncingOnClickListener {
    final PresellListGoodsActivity$$ViewBinder binder;
    final PresellListGoodsActivity activity;

    PresellTabClickListener(PresellListGoodsActivity$$ViewBinder binder, PresellListGoodsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPageViewTabs(view);
    }
}
