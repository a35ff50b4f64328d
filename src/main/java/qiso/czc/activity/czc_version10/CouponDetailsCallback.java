/*
 * Loads a coupon's details: the coupon area is hidden when the request starts and shown again only
 * after a successful reply has been bound.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import api.callback.DialogCallback;
import qiso.czc.model.cn.TicketCoupon;

 class CouponDetailsCallback extends DialogCallback<TicketCoupon> {
     final CouponAllDetailsActivity activity;

     CouponDetailsCallback(CouponAllDetailsActivity activity, Context context, Class clazz) {
         super(context, clazz);
         this.activity = activity;
     }

     @Override public void onSuccess(TicketCoupon ticket, okhttp3.Call call, okhttp3.Response response) {
         // Both ticketId, from getDate(), and ticket are set before bindTicket runs, so binding
         // sees the new coupon.
         activity.ticketId = getDate();
         activity.ticket = ticket;
         activity.bindTicket();
         activity.coupons_reduction_all.setVisibility(View.VISIBLE);
     }

     @Override public void onBefore(c.b.a.e.g request) {
         // The base class's own pre-request step runs before the area is hidden.
         super.onBefore(request);
         activity.coupons_reduction_all.setVisibility(View.GONE);
     }
 }
