/*
 * Receives the coupon list for MyProductCouponFragment, stores it on the fragment and shows it in
 * couponListView through a new MyProductCouponAdpater.
 */
package qiso.czc.fragment.home;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.MyProductCouponAdpater;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.TicketInGoodsInfo;

class TicketListCallback extends ListDialogCallback<TicketInGoodsInfo> {
    final MyProductCouponFragment fragment;

    TicketListCallback(MyProductCouponFragment arg0, Context arg1, Class arg2) {
        super(arg1, arg2);
        this.fragment = arg0;
    }

    @Override
    public void onSuccess(List<TicketInGoodsInfo> object, okhttp3.Call arg2, okhttp3.Response arg3) {
        // ticketId is updated only when the first entry has a non-empty list, and otherwise keeps
        // its previous value, while ticketList is replaced even by an empty or null result.
        if (object != null && object.size() > 0
                && object.get(0).list != null && !object.get(0).list.isEmpty()) {
            fragment.ticketId = object.get(0).list.get(0).ticketId;
        }

        fragment.ticketList = object;
        fragment.couponListView.setAdapter(new MyProductCouponAdpater(fragment.activity, fragment.ticketList));
    }
}
