/*
 * Debounced ButterKnife click handler for page1Btn and page2Btn. It passes the clicked view to
 * WholesaleListActivity.onClick, which picks the ViewPager page by view id.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WholesaleClickListener extends DebouncingOnClickListener
{
    final WholesaleListActivity$$ViewBinder binder;
    final WholesaleListActivity activity;


    WholesaleClickListener(WholesaleListActivity$$ViewBinder b, WholesaleListActivity act) {
        this.binder = b;
        this.activity = act;
    }

    @Override
    public void doClick(View p1)
    {
        activity.onClick(p1);
    }


}
