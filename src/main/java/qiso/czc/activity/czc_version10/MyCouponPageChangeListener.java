/*
 * Keeps the coupon tab headers in step with the ViewPager. On each page selection it walks
 * tabTextIds, colors the selected tab's text with tabColors[0] and the others with tabColors[1],
 * and shows only the matching indicator. tabIndicatorIds must be at least as long as tabTextIds.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MyCouponPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyCouponActivity activity;

    MyCouponPageChangeListener(MyCouponActivity myCouponActivity) {
        this.activity = myCouponActivity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        for (int i = 0; i < this.activity.tabTextIds.length; i++) {
            TextView tv = (TextView) this.activity.findViewById(this.activity.tabTextIds[i]);
            tv.setTextColor(arg0 == i ? this.activity.tabColors[0] : this.activity.tabColors[1]);
            ((ImageView) this.activity.findViewById(this.activity.tabIndicatorIds[i])).setVisibility(arg0 == i ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
