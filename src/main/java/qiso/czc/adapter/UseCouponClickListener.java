/*
 * Sends a tap on a coupon's use button to CouponUtils.navigateByType with the adapter's context,
 * the ticket id, use type and creator.
 */
package qiso.czc.adapter;

import android.view.View;

import qiso.czc.model.cn.Coupon;
import qiso.czc.utils.common.CouponUtils;

/**
 * 优惠券"去使用": 按券的使用范围打开商品列表、供应商店铺或首页
 */
class UseCouponClickListener implements View.OnClickListener {
    final MyCouponAdapter adapter;
    final Coupon coupon;

    UseCouponClickListener(MyCouponAdapter adapter, Coupon coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        // A null useType is passed as an empty string.
        CouponUtils.navigateByType(adapter.context, coupon.ticketId, coupon.useType == null ? "" : coupon.useType, coupon.createUser, "1");
    }
}
