/*
 * Debounced tap listener for the money Ps screen; the Butter Knife base class filters rapid
 * repeats and each accepted tap reaches the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyPsTapListener extends DebouncingOnClickListener {
     final MyMoney_Ps_Activity$$ViewBinder binder;
     final MyMoney_Ps_Activity activity;

     MyMoneyPsTapListener(MyMoney_Ps_Activity$$ViewBinder binder, MyMoney_Ps_Activity activity){
        this.binder=binder;
         this.activity=activity;
     }

     @Override
     public void doClick(View view) {
         activity.onClick(view);
     }
 }
