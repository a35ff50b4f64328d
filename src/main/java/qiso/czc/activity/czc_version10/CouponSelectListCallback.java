/*
 * Receives the coupon list from the server and appends each entry to the activity's cashes. It
 * then either shows the empty view or builds the adapter that matches kind over that shared list
 * and attaches it to couponList.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.CouponCheckAdapter;
import qiso.czc.adapter.CouponSelectAdapter;
import qiso.czc.model.cn.Cash;
import api.callback.ListDialogCallback;

/**
 * 优惠券选择
 */

class CouponSelectListCallback extends ListDialogCallback<Cash> {
    final Coupon_SelectActivity activity;

    CouponSelectListCallback(Coupon_SelectActivity coupon_SelectActivity, Context context, Class cls) {
        super(context, cls);
        this.activity = coupon_SelectActivity;
    }

    @Override
    public void onSuccess(List<Cash> list, Call call, Response response) {
        // Entries are appended, not replaced, so anything already in cashes stays.
        for (int i = 0; i < list.size(); i++) {
            this.activity.cashes.add(list.get(i));
        }
        // The check is on the accumulated list, not on the response, so an empty response still
        // shows entries loaded earlier.
        if (this.activity.cashes.size() <= 0) {
            this.activity.showEmptyView();
        } else if (this.activity.kind.equals(Coupon_SelectActivity.CASH_KIND)) {
            // The adapter wraps the same cashes list that CouponSelectItemClickListener reads by
            // position.
            this.activity.cashAdapter = new CouponCheckAdapter(this.activity.context, this.activity.cashes);
            this.activity.couponList.setAdapter(this.activity.cashAdapter);
        } else if (this.activity.kind.equals(Coupon_SelectActivity.COUPON_KIND)) {
            this.activity.couponAdapter = new CouponSelectAdapter(this.activity.context, this.activity.cashes);
            this.activity.couponList.setAdapter(this.activity.couponAdapter);
        }
    }
}
