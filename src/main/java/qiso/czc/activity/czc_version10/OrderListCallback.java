/*
 * Receives one page of orders for the order query screen. A refresh call empties the activity's
 * orders and resets pageNumber to 1 before adding; a load-more call with no rows only shows a
 * toast. Each returned order is stamped with getDate() before being appended, then the footer mode
 * and the adapter are updated.
 */
package qiso.czc.activity.czc_version10;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.NewOrdersManagmentListAdapter;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.NewOrdersManagmentList2;
import qiso.czc.utils.common.ToastHelper;

class OrderListCallback extends JsonListCallback<NewOrdersManagmentList2> {
    final OrderListInquireActivity activity;
    final boolean refresh;//true:下拉刷新，页码从开始; false：加载更多

    OrderListCallback(OrderListInquireActivity activity, Class<NewOrdersManagmentList2> clazz, boolean refresh) {
        super(clazz);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onAfter(List<NewOrdersManagmentList2> data, Exception e) {
        // Called with the data and any exception; the pull indicator is stopped in either case.
        super.onAfter(data, e);
        activity.orderListClassicFrameLayout.refreshComplete();
    }

    @Override
    public void onSuccess(List<NewOrdersManagmentList2> orders, Call call, Response response) {
        if (refresh) {
            activity.orders.clear();
            activity.pageNumber = 1;
        } else if (null==orders||orders.isEmpty()){
            ToastHelper.showToast("已经到底部了");
            return;
        }
        for (NewOrdersManagmentList2 order : orders)
            order.date = getDate();
        activity.orders.addAll(orders);
        // More than 20 rows enables load-more: 21 rows give LOAD_MORE, and 20 or fewer give NONE.
        if (orders.size() > 20) {
            activity.orderListClassicFrameLayout.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        } else {
            activity.orderListClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
        }
        //初始化adapter
        if (activity.adapter == null) {
            if (activity.orderListSaleRecyclerView != null) {
                activity.adapter = new NewOrdersManagmentListAdapter(activity.orders, activity.mode, "" + activity.orderStatus, "1", activity);
                activity.orderListSaleRecyclerView.setAdapter(activity.adapter);
            }
        } else {
            activity.adapter.reset();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
