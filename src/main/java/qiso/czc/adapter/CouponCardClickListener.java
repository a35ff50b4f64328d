/*
 * Opens CouponAllDetailsActivity for the coupon's ticketId on every click, with "2" as the last
 * argument, from the owning MyCouponAdapter's context; no status is checked.
 */
package qiso.czc.adapter;

import android.view.View;

import qiso.czc.activity.czc_version10.CouponAllDetailsActivity;
import qiso.czc.model.cn.Coupon;

/**
 * 点击优惠券卡片打开券详情(按 ticketId 查询)
 */
class CouponCardClickListener implements View.OnClickListener {
    final MyCouponAdapter adapter;
    final Coupon coupon;

    CouponCardClickListener(MyCouponAdapter adapter, Coupon coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        CouponAllDetailsActivity.start(adapter.context, coupon.ticketId, "2");
    }
}
