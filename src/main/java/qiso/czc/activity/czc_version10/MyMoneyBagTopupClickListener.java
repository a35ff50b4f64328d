/*
 * Forwards clicks on the top-up screen's bound views to MyMoneyBag_Topup_Activity.onClick through
 * ButterKnife's debouncing listener, which filters rapid repeat clicks before doClick runs.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBagTopupClickListener extends DebouncingOnClickListener {
    final MyMoneyBag_Topup_Activity$$ViewBinder binder;
    final MyMoneyBag_Topup_Activity target;

    MyMoneyBagTopupClickListener(MyMoneyBag_Topup_Activity$$ViewBinder binder, MyMoneyBag_Topup_Activity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
