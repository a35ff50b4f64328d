/*
 * Butter Knife click binding for a tab on the take-goods list. Debouncing drops rapid repeat taps,
 * and each accepted click is passed to clickPageViewTabs with the tapped view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakeGoodsListTabClickListener extends DebouncingOnClickListener {
    final TakeGoodsListActivity$$ViewBinder binder;
    final TakeGoodsListActivity activity;

    TakeGoodsListTabClickListener(TakeGoodsListActivity$$ViewBinder takeGoodsListActivity$$viewbinder, TakeGoodsListActivity activity) {
        binder = takeGoodsListActivity$$viewbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPageViewTabs(view);
    }
}
