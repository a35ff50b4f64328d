/*
 * Debounced ButterKnife click binding. It hands the clicked view to MyMoney_Ps_Activity.onClick,
 * which handles each bound view. The binder field is kept but unused here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyPsSecondClickListener extends DebouncingOnClickListener {
    final MyMoney_Ps_Activity$$ViewBinder binder;
    final MyMoney_Ps_Activity activity;

    MyMoneyPsSecondClickListener(MyMoney_Ps_Activity$$ViewBinder binder, MyMoney_Ps_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
}
