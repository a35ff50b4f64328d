package qiso.czc.activity.czc_version10;

import android.content.Context;

import network.http.client.request.RequestBuilder;
import api.callback.DialogCallback;
import qiso.czc.model.cn.TicketCoupon;

class CouponDetailsCallback2 extends DialogCallback<TicketCoupon> {
  final CouponDetailsActivity activity;

  CouponDetailsCallback2(CouponDetailsActivity activity, Context context, Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override
  public void onBefore(RequestBuilder request) {
    super.onBefore(request);
    this.activity.detailsLayout.setVisibility(8);
  }

  @Override
  public void onSuccess(TicketCoupon ticketCoupon, okhttp3.g call, okhttp3.Q response) {
    // couponSourceKey comes from getDate() before the ticket details are shown.
    this.activity.couponSourceKey = getDate();
    this.activity.ticket = ticketCoupon;
    this.activity.showTicketDetails();
    this.activity.detailsLayout.setVisibility(0);
  }
}
