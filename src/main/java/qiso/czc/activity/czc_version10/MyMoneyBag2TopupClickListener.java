/*
 * Sends debounced clicks on the wallet's top-up button to MyMoneyBag2_Activity.onClick, which
 * opens the top-up page only when confirmed is true.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBag2TopupClickListener extends DebouncingOnClickListener {
    final MyMoneyBag2_Activity$$ViewBinder binder;
    final MyMoneyBag2_Activity activity;

    MyMoneyBag2TopupClickListener(MyMoneyBag2_Activity$$ViewBinder binder, MyMoneyBag2_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
