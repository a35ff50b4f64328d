/*
 * ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession. doClick
 * then passes the tapped view to clickTopTabs, where the business home activity decides which tab
 * was hit.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessTabClickListener extends DebouncingOnClickListener{

   final BusinessHomeActivity$$ViewBinder viewBinder;
   final BusinessHomeActivity activity;

     BusinessTabClickListener(BusinessHomeActivity$$ViewBinder binder, BusinessHomeActivity activity) {
        this.viewBinder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {

        activity.clickTopTabs(view);
    }
}
