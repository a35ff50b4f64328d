/*
 * Butter Knife debounced click listener for the money Ps screen; each click the base class accepts
 * is passed with its view to the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyPsClickListener extends DebouncingOnClickListener {
    final MyMoney_Ps_Activity$$ViewBinder binder;
    final MyMoney_Ps_Activity activity;

    MyMoneyPsClickListener(MyMoney_Ps_Activity$$ViewBinder binder,MyMoney_Ps_Activity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
