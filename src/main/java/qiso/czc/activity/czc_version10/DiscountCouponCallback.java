/*
 * Adds fetched discount coupons to the activity's coupon list and rebinds the list view with a new
 * adapter over the whole list.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.HomeCouponAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Home_CouponData;

/**
 * 折扣券回调
 */
class DiscountCouponCallback extends ListDialogCallback<Home_CouponData.ReturnContextBean> {
    final HomeFragment_Discount_CouponActivity activity;

    DiscountCouponCallback(HomeFragment_Discount_CouponActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Home_CouponData.ReturnContextBean> home_couponDataBeen, okhttp3.Call call, okhttp3.Response response) {
        // Appending keeps earlier coupons, so each new reply adds to what is already there.
        for (int i = 0; i < home_couponDataBeen.size(); i++) {
            activity.couponList.add(home_couponDataBeen.get(i));
        }

        // A fresh adapter is made on every reply and kept on the activity. An empty list is still
        // bound, and no empty view is shown.
        activity.adapter = new HomeCouponAdapter(activity.context, R.layout.home_discount_coupon_list, activity.couponList);
        activity.couponListView.setAdapter(activity.adapter);
    }
}
