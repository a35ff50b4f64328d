/*
 * Rebuilds MyCouponFragment's coupon list from a server response. It empties the list, adds an
 * empty-state view when nothing came back, then puts coupons with status 0 on the current date
 * first and all others after, and refreshes the adapter.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Coupon;
import qiso.czc.utils.common.CouponUtils;

class MyCouponResponseCallback extends ListDialogCallback<Coupon> {
    final MyCouponFragment fragment;

    MyCouponResponseCallback(MyCouponFragment fragment, Context context, Class clazz) {
        super(context, clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Coupon> response, Call call, Response rawResponse) {
        fragment.coupons.clear();
        if (response.size() <= 0) {
            // The empty view is inserted at index 0 of the recyclerView's parent, which must be a
            // LinearLayout, and fills it in both directions.
            LinearLayout result = (LinearLayout) fragment.recyclerView.getParent();
            fragment.initEmptyView();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            result.addView(fragment.emptyView, 0, params);
        }
        // 状态为0的优惠券排在前面，其余的排在后面
        MyCouponFragment.currentDate = getDate();
        // Example: statuses 2, 0, 1, 0 for coupons A, B, C, D give the order B, D (item type 1),
        // then A, C (item type 3), with each group keeping response order.
        List<Coupon> useOrLostList = new ArrayList<>();
        for (Coupon coupon : response) {
            if (CouponUtils.couponStatus(coupon, MyCouponFragment.currentDate) == 0) {
                coupon.setItemType(1);
                fragment.coupons.add(coupon);
            } else {
                coupon.setItemType(3);
                useOrLostList.add(coupon);
            }

        }
        if (!useOrLostList.isEmpty()) {
            fragment.coupons.addAll(useOrLostList);
        }
        fragment.adapter.setCurrentDate(MyCouponFragment.currentDate);
        fragment.adapter.notifyDataSetChanged();
    }
}
