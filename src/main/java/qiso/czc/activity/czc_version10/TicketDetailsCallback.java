/*
 * Loads a coupon's details. It hides the details layout while the request runs, then stores the
 * ticket, fills the view and shows it again.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import c.b.a.e.g;
import api.callback.DialogCallback;
import qiso.czc.model.cn.TicketCoupon;

class TicketDetailsCallback extends DialogCallback<TicketCoupon> {
  final CouponDetailsActivity activity;

  TicketDetailsCallback(CouponDetailsActivity activity, Context context, Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override
  public void onBefore(g request) {
    super.onBefore(request);
    // Hidden before the request so old or empty details do not show while loading.
    this.activity.detailsLayout.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(TicketCoupon ticketCoupon, okhttp3.Call call, okhttp3.Response response) {
    // couponSourceKey comes from getDate() before the ticket details are shown.
    this.activity.couponSourceKey = getDate();
    // The ticket is stored before showTicketDetails runs and before the layout becomes visible.
    this.activity.ticket = ticketCoupon;
    this.activity.showTicketDetails();
    this.activity.detailsLayout.setVisibility(View.VISIBLE);
  }
}
