/*
 * Handles the server reply to a coupon claim: it parses the JSON return code, updates the claimed
 * coupon's status in the activity's list, refreshes the adapter and shows a toast.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ToastHelper;

/**
 * 领取优惠券按钮
 */
class DiscountCouponGetCallback extends DialogStringCallback {
  final HomeFragment_Discount_CouponActivity activity;

  final int position;

  DiscountCouponGetCallback(HomeFragment_Discount_CouponActivity activity, Context context, int position) {
    super(context);
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onSuccess(String s, Call call, Response response) {
    //解析json
    if (s == null) {
      // A null body returns with no toast and no status change.
      return;

    }
    Gson gson = new Gson();
    Information_Date_Top temp = gson.fromJson(s, Information_Date_Top.class);
    String coupons = temp.getReturn_code();
    // Stays -1 for any return code not listed below, which leads to the generic "领取失败" toast and
    // leaves the list unchanged.
    int flag = -1;
    //判断成功和失败的情况
    switch (coupons) {
      case "NO_TICKET":
        flag = 3;
        break;
      case "TICKET_NO_NUM":
        flag = 1;
        break;
      case "EXCEED_GET_NUM":
        flag = 2;
        break;
      case "SUCCESS":
        flag = 0;
        break;
    }
    // Status "2" is set on success and on exceeding the claim limit, and "3" when tickets run out
    // or the coupon is withdrawn; e.g. "TICKET_NO_NUM" gives flag 1, status "3" and the toast
    // "券已领完".
    switch (flag) {
      case 0:
        ToastHelper.showToast(activity.context, "领取成功");
        //获取数据源中得值得到状态
        activity.couponList.get(position).setTicketUserGetStatus("2");
        activity.adapter.notifyDataSetChanged();
        break;
      case 1:
        activity.couponList.get(position).setTicketUserGetStatus("3");
        activity.adapter.notifyDataSetChanged();
        ToastHelper.showToast(activity.context, "券已领完");
        break;
      case 2:
        activity.couponList.get(position).setTicketUserGetStatus("2");
        activity.adapter.notifyDataSetChanged();
        ToastHelper.showToast(activity.context, "超过领取数量");
        break;
      case 3:
        activity.couponList.get(position).setTicketUserGetStatus("3");
        activity.adapter.notifyDataSetChanged();
        ToastHelper.showToast(activity.context, "优惠券已下架结束");
        break;
      default:
        ToastHelper.showToast(activity.context, "领取失败");
    }
  }
}
