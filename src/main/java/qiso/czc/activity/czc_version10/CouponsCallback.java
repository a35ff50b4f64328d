/*
 * Fills the coupon screen from a list response. The grouped ticket info replaces ticketInfos,
 * every group's list of tickets is appended into tickets as one flat list, and the adapter is then
 * told to redraw.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.TicketInGoodsInfo;

class CouponsCallback extends ListDialogCallback<TicketInGoodsInfo>{
    final GetCouponsActivity activity;
    CouponsCallback(GetCouponsActivity activity, Context context, Class aClass){
        super(context,aClass);
        this.activity=activity;
    }
    @Override
    public void onSuccess(List<TicketInGoodsInfo> ticketInGoodsInfo, okhttp3.Call call, okhttp3.Response response) {
        activity.ticketInfos.clear();
        activity.ticketInfos.addAll(ticketInGoodsInfo);
        // tickets is not cleared in this method, so each group's list goes after whatever tickets
        // already holds.
        if (ticketInGoodsInfo!= null&& ticketInGoodsInfo.size()>0) {
            for (int i=0;i<ticketInGoodsInfo.size();i++) {
                activity.tickets.addAll(ticketInGoodsInfo.get(i).list);
            }
        }
        activity.ticketAdapter.notifyDataSetChanged();
    }
}
