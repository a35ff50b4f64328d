/*
 * Click handler for a coupon row that opens CouponAllDetailsActivity for the order with "1". It
 * does so only when the ticket's use status is "0" and DateDiffUtils.diff(currentDate, systemDate)
 * is positive; any other click does nothing.
 */
package qiso.czc.adapter;

import android.view.View;

import qiso.czc.activity.czc_version10.CouponAllDetailsActivity;
import qiso.czc.model.cn.Cart;
import qiso.czc.utils.common.DateDiffUtils;

class CouponClickListener implements View.OnClickListener {
    final GetCouponsAdapter adapter;
    final Cart.Ticket ticket;
    final String currentDate;
    final String orderId;

    CouponClickListener(GetCouponsAdapter adapter, Cart.Ticket ticket, String currentDate, String orderId) {
        this.adapter = adapter;
        this.ticket = ticket;
        this.currentDate = currentDate;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        // && stops early, so the date difference is worked out only when the status is "0".
        if (this.ticket.ticketUseStatus.equals("0")&&DateDiffUtils.diff(currentDate, this.ticket.systemDate) > 0) {
            //可用
            CouponAllDetailsActivity.start(adapter.context, orderId, "1");
        }
    }
}
