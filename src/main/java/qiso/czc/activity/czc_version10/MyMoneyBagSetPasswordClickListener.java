/*
 * Sends debounced clicks on MyMoneyBag_Activity's set-password entry to its onClick, which shows
 * the set-password dialog only while checkPassed is false.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBagSetPasswordClickListener extends DebouncingOnClickListener {
    final MyMoneyBag_Activity$$ViewBinder binder;
    final MyMoneyBag_Activity target;

    MyMoneyBagSetPasswordClickListener(MyMoneyBag_Activity$$ViewBinder binder, MyMoneyBag_Activity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
