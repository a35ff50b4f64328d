/*
 * Another debounced tab binding for the take-goods list. It routes clicks to the same
 * clickPageViewTabs method, which tells the tabs apart by the view it receives.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakeGoodsTabClickListener extends DebouncingOnClickListener {
    final TakeGoodsListActivity$$ViewBinder binder;
    final TakeGoodsListActivity activity;

    TakeGoodsTabClickListener(TakeGoodsListActivity$$ViewBinder TakeGoodsListActivity$$viewbinder, TakeGoodsListActivity activity) {
        binder = TakeGoodsListActivity$$viewbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPageViewTabs(view);
    }
}
