/*
 * Opens the coupon details screen for a campaign's ticket, passing "2" as the last argument. This
 * happens only when ticketUserGetStatus is "1" or "2"; any other status makes the click do
 * nothing.
 */
package qiso.czc.adapter;

import android.view.View;

import qiso.czc.activity.czc_version10.CouponAllDetailsActivity;
import qiso.czc.model.cn.Campaign_Act_lb;

class CouponAllDetailsClickListener implements View.OnClickListener {
    final CouponAdapter owner;
    final Campaign_Act_lb campaign;

    CouponAllDetailsClickListener(CouponAdapter adapter, Campaign_Act_lb userCoupon) {
        owner = adapter;
        campaign = userCoupon;
    }

    @Override
    public void onClick(View view) {
        if (campaign.ticketUserGetStatus.equals("1") || campaign.ticketUserGetStatus.equals("2")) {
            CouponAllDetailsActivity.start(owner.context, campaign.ticketId, "2");
        }
    }
}
