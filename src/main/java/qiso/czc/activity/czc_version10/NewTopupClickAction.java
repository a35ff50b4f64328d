/*
 * Passes a debounced click on to the top-up activity's onClick. DebouncingOnClickListener drops
 * repeat taps that arrive before its pending reset runs.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewTopupClickAction extends DebouncingOnClickListener {
    final MyMoneyBag_NewTopup_Activity$$ViewBinder v;

    final MyMoneyBag_NewTopup_Activity activity;

    NewTopupClickAction(MyMoneyBag_NewTopup_Activity$$ViewBinder viewBinder, final MyMoneyBag_NewTopup_Activity activity) {
        this.v = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewOnClick) {
        // The clicked view is handed over unchanged; only the activity is used here.
        activity.onClick(viewOnClick);
    }
}
