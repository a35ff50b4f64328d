/*
 * Adds a fetched list of campaign coupons to the activity's coupon list. It then binds a new
 * adapter over the whole list, or shows the empty view if the list has nothing in it.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.PopCouponAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Campaign_Act_lb;

/**
 * 优惠券列表回调
 */
class CampaignCouponListCallback extends ListDialogCallback<Campaign_Act_lb> {
    final Coupon_SelectActivity_v2New activity;

    CampaignCouponListCallback(Coupon_SelectActivity_v2New activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Campaign_Act_lb> campaign_act_lbs, okhttp3.Call call, okhttp3.Response response) {
        // Items are added to the existing list, so earlier results stay, and an empty reply leaves
        // the list unchanged.
        for (int i = 0; i < campaign_act_lbs.size(); i++) {
            activity.campaignList.add(campaign_act_lbs.get(i));
        }

        // The size checked is the combined list, so an empty reply still shows any coupons loaded
        // before it.
        if (activity.campaignList.size() > 0) {
            PopCouponAdapter couponAdapter = new PopCouponAdapter(activity.context, activity.campaignList);
            activity.couponList.setAdapter(couponAdapter);
        } else {
            activity.showEmptyView();
        }
    }
}
