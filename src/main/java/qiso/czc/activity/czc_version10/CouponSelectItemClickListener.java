/*
 * Reacts to a tap on a coupon list row according to the activity's kind. In cash mode it flips
 * that entry's selected flag, so several entries can be picked. In coupon mode it marks one
 * position and copies that entry's amount, id and price limit into the activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.Cash;

/**
 * 优惠券选择（点击事件）
 */

class CouponSelectItemClickListener implements AdapterView.OnItemClickListener {
    final Coupon_SelectActivity activity;

    CouponSelectItemClickListener(Coupon_SelectActivity coupon_SelectActivity) {
        this.activity = coupon_SelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // If kind matches neither constant, the tap changes nothing.
        if (this.activity.kind.equals(Coupon_SelectActivity.CASH_KIND)) {
            if (((Cash) this.activity.cashes.get(i)).isSelect()) {
                ((Cash) this.activity.cashes.get(i)).setSelect(false);
            } else {
                ((Cash) this.activity.cashes.get(i)).setSelect(true);
            }
            // Redraws the rows so the flipped flag shows.
            this.activity.cashAdapter.notifyDataSetChanged();
        } else if (this.activity.kind.equals(Coupon_SelectActivity.COUPON_KIND)) {
            // Position i indexes both the adapter and cashes, which holds because the adapter is
            // built over that same list.
            this.activity.couponAdapter.setSelectedPosition(i);
            this.activity.selectedMoney = ((Cash) this.activity.cashes.get(i)).getCouponMoney();
            this.activity.selectedId = ((Cash) this.activity.cashes.get(i)).getCouponId();
            this.activity.selectedMaxMoney = ((Cash) this.activity.cashes.get(i)).getPriceLimit();
            this.activity.couponAdapter.notifyDataSetChanged();
        }
    }
}
