/*
 * On success, GetCouponsActivity.couponList is rebuilt from the response. The list is cleared,
 * then every entry whose type is 3 adds all items from its list, in response order. Finally the
 * adapter is told that the data changed.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.TicketInGoodsInfo;

class TicketCouponsCallback extends ListDialogCallback<TicketInGoodsInfo> { final GetCouponsActivity activity;

    TicketCouponsCallback(GetCouponsActivity activity, android.content.Context context, Class<TicketInGoodsInfo> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TicketInGoodsInfo> ticketInGoodsInfos, okhttp3.Call headers, okhttp3.Response response) {
        activity.couponList.clear();
        for(int i = 0;i < ticketInGoodsInfos.size();i++){
            if(ticketInGoodsInfos.get(i).type == 3){
                activity.couponList.addAll(ticketInGoodsInfos.get(i).list);
            }
        }
        // This runs even when no entry has type 3, so such a response empties the shown coupons.
        activity.adapter.notifyDataSetChanged();
    }
}
