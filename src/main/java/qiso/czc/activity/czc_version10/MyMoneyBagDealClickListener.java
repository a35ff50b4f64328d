/*
 * Butter Knife debounced click listener for the money bag deal screen; each accepted click is
 * handed, with its view, to the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBagDealClickListener extends DebouncingOnClickListener {
    final MyMoneyBag_Deal_Activity$$ViewBinder binder;
    final MyMoneyBag_Deal_Activity activity;

    MyMoneyBagDealClickListener(MyMoneyBag_Deal_Activity$$ViewBinder binder,MyMoneyBag_Deal_Activity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
