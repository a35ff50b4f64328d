/*
 * Handles a successful list response for the coupon screen by replacing the activity's campaign
 * list with the returned items and telling its adapter to redraw.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Campaign_Act_lb;

class CouponListCallback extends ListDialogCallback<Campaign_Act_lb> {
    final GetCouponsActivity activity;

    CouponListCallback(GetCouponsActivity activity, Context context, Class<Campaign_Act_lb> campaign_act_lbClass) {
        super(context, campaign_act_lbClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Campaign_Act_lb> body, okhttp3.Call headers, okhttp3.Response Response) {
        // Clearing before adding replaces the old entries instead of appending, so an empty body
        // leaves the list empty.
        activity.campaignList.clear();
        activity.campaignList.addAll(body);
        activity.campaignAdapter.notifyDataSetChanged();
    }
}
