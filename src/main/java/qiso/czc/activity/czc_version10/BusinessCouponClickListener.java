/*
 * Opens GetCouponsActivity for the shown business, passing this screen's name as the source, an
 * empty string, its companyUserId and null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class BusinessCouponClickListener implements View.OnClickListener {

    final BusinessHomeActivity activity;

    BusinessCouponClickListener(BusinessHomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        GetCouponsActivity.start(activity.context2,"BusinessHomeActivity", "", activity.businessHome.companyUserId,null);
    }
}
