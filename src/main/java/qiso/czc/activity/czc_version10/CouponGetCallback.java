/*
 * Handles the reply to a coupon claim for one row of the coupon list. The body is parsed with
 * Gson, the loading dialog is dismissed, and the return code decides which status is written to
 * the coupon at the stored position before the adapter is refreshed and a toast is shown.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ToastHelper;

class CouponGetCallback extends DialogStringCallback {
    final Product_details_CouponActivity activity;
    /**
     * Index into activity.coupons of the coupon being claimed, fixed when the request is made.
     */
    final int position;

    CouponGetCallback(Product_details_CouponActivity activity, Context context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAfter(String t, Exception e) {
        super.onAfter(t, e);
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String data, okhttp3.Call call, okhttp3.Response response) {
        Information_Date_Top information_Date_Top = new Gson().fromJson(data, Information_Date_Top.class);
        this.activity.loadingDialog.dismiss();
        // SUCCESS and EXCEED_GET_NUM both set status 2, TICKET_NO_NUM and NO_TICKET both set 3,
        // and any other code only shows a toast and leaves the row unchanged.
        if (information_Date_Top.getReturn_code().equals("SUCCESS")) {
            ToastHelper.showToast(this.activity.context, "领取成功");
            ((Campaign_Act_lb) this.activity.coupons.get(this.position)).setTicketUserGetStatus("2");
            // notifyDataSetChanged redraws the list so the row reflects its new status.
            this.activity.couponAdapter.notifyDataSetChanged();
        } else if (information_Date_Top.getReturn_code().equals("TICKET_NO_NUM")) {
            ((Campaign_Act_lb) this.activity.coupons.get(this.position)).setTicketUserGetStatus("3");
            this.activity.couponAdapter.notifyDataSetChanged();
            ToastHelper.showToast(this.activity.context, "券已领完");
        } else if (information_Date_Top.getReturn_code().equals("EXCEED_GET_NUM")) {
            ((Campaign_Act_lb) this.activity.coupons.get(this.position)).setTicketUserGetStatus("2");
            this.activity.couponAdapter.notifyDataSetChanged();
            ToastHelper.showToast(this.activity.context, "超过领取数量");
        } else if (information_Date_Top.getReturn_code().equals("NO_TICKET")) {
            ((Campaign_Act_lb) this.activity.coupons.get(this.position)).setTicketUserGetStatus("3");
            this.activity.couponAdapter.notifyDataSetChanged();
            ToastHelper.showToast(this.activity.context, "优惠券已下架结束");
        } else {
            ToastHelper.showToast(this.activity.context, "领取失败");
        }
    }
}
