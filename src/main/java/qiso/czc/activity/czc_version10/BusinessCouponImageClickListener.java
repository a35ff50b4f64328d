/*
 * Click handler for a business home page that opens the coupon-claiming screen for the shown
 * company. It passes the fixed arguments "1" and "2", the home's companyUserId and null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.model.cn.BusinessHome;

class BusinessCouponImageClickListener implements View.OnClickListener {
    final BusinessHomeActivity activity;
    final BusinessHome home;

    BusinessCouponImageClickListener(BusinessHomeActivity activity, BusinessHome home) {
        this.activity = activity;
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        GetCouponsActivity.start(activity.context2, "1", "2", home.companyUserId, null);
    }
}
