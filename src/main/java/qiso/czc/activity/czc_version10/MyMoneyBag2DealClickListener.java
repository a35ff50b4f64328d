/*
 * Sends debounced clicks on the details button, bound by MyMoneyBag2_Activity$$ViewBinder, to the
 * activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks from the bound views to MyMoneyBag2_Activity.onClick. Repeat clicks are
 * dropped.
 */
class MyMoneyBag2DealClickListener extends DebouncingOnClickListener {
    final MyMoneyBag2_Activity$$ViewBinder binder;
    final MyMoneyBag2_Activity activity;

    MyMoneyBag2DealClickListener(MyMoneyBag2_Activity$$ViewBinder myMoneyBag2_Activity$$ViewBinder, MyMoneyBag2_Activity activity) {
        binder = myMoneyBag2_Activity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onClick switches on the view id, so one call serves every bound view.
        activity.onClick(view);
    }
}
