/*
 * Debounced click listener from the presell view binder. Each click that DebouncingOnClickListener
 * lets through goes to clickPageViewTabs with the clicked view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PresellPriceTabClickListener extends DebouncingOnClickListener {
    final PresellListGoodsActivity$$ViewBinder binder;
    final PresellListGoodsActivity activity;
    PresellPriceTabClickListener(PresellListGoodsActivity$$ViewBinder viewBinder, PresellListGoodsActivity presellActivity) {
        this.binder = viewBinder;
        this.activity = presellActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickPageViewTabs(view);
    }
}
