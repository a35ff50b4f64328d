/*
 * Debounced ButterKnife click binding that passes the clicked view to MyMoney_Ps_Activity.onClick
 * to be told apart there. The stored binder is not read here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyPsButtonClickListener extends DebouncingOnClickListener {
    final MyMoney_Ps_Activity$$ViewBinder binder;
    final MyMoney_Ps_Activity activity;

    MyMoneyPsButtonClickListener(MyMoney_Ps_Activity$$ViewBinder binder, MyMoney_Ps_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
    activity.onClick(view);
  }
}
