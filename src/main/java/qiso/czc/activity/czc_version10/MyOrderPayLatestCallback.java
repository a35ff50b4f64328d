/*
 * Flattens the grouped payment response into one list for a multi-type adapter. Each group is
 * added with item type 1, followed by its ListBean children tagged type 2, so headers and rows
 * interleave in response order. The old items are cleared first, so each response replaces the
 * list.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.OrderPayLatestList;

class MyOrderPayLatestCallback extends ListDialogCallback<OrderPayLatestList> {
    final MyOrderpayLatestActivity activity;

    MyOrderPayLatestCallback(MyOrderpayLatestActivity myOrderpayLatestActivity, Context context, Class mClass) {
        super(context, mClass);
        this.activity = myOrderpayLatestActivity;
    }

    @Override
    public void onSuccess(List<OrderPayLatestList> orderPayLatestLists, Call call, Response response) {
        this.activity.itemList.clear();
        for (OrderPayLatestList orderPayLatestList : orderPayLatestLists) {
            orderPayLatestList.setItemType(1);
            this.activity.itemList.add(orderPayLatestList);
            // Each group's list must be non-null for this loop; an empty one yields a header with
            // no rows.
            for (OrderPayLatestList.ListBean bean : orderPayLatestList.list) {
                bean.setItemType(2);
                this.activity.itemList.add(bean);
            }
        }
        this.activity.adapter.notifyDataSetChanged();
        MyOrderpayLatestActivity.setupAdapter(this.activity, this.activity.adapter);
    }
}
