/*
 * Delivers one page of supplier-order search results to the inquiry screen. It stamps each order
 * with the batch's getDate() value and creates the adapter once, notifying it afterwards. The pull
 * mode is set from the page size.
 */
package qiso.czc.activity.czc_version10;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonListCallback;
import qiso.czc.adapter.Orders_management_suppliers_listviewAdapter;
import qiso.czc.model.cn.OrdersManagmentListNew;
import qiso.czc.utils.common.ToastHelper;

/**
 * 供货订单搜索结果: 刷新时替换, 加载更多时追加; 满 20 条才允许继续上拉
 */
class SupplierOrderListCallback extends JsonListCallback<OrdersManagmentListNew> {
    final SupplierOrderListInquireActivity activity;
    final boolean refresh;

    SupplierOrderListCallback(SupplierOrderListInquireActivity activity, Class<OrdersManagmentListNew> clazz, boolean refresh) {
        super(clazz);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onAfter(List<OrdersManagmentListNew> orders, Exception e) {
        super.onAfter(orders, e);
        // Ends the pull-to-refresh indicator once the request is over.
        activity.orderListClassicFrameLayout.refreshComplete();
    }

    @Override
    public void onSuccess(List<OrdersManagmentListNew> orders, Call call, Response response) {
        if (refresh) {
            activity.ordersList.clear();
        } else if (orders == null || orders.isEmpty()) {
            ToastHelper.showToast("已经到底部了");
            return;
        }
        // A null page on refresh still leaves the list cleared and refreshes the adapter.
        if (orders != null) {
            String date = getDate();
            for (OrdersManagmentListNew order : orders) {
                // Every order in one batch gets the same date string.
                order.date = date;
            }
            activity.ordersList.addAll(orders);
        }
        if (activity.adapter == null) {
            activity.adapter = new Orders_management_suppliers_listviewAdapter(activity.getSupportFragmentManager(), activity.ordersList, activity.listType, activity.listType);
            activity.orderListSaleRecyclerView.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
        // For example, 20 orders give BOTH, so pull-up is allowed, while 7 orders, or a null page
        // on refresh, give REFRESH only.
        activity.orderListClassicFrameLayout.setMode(orders != null && orders.size() >= 20 ? PtrFrameLayout.Mode.BOTH : PtrFrameLayout.Mode.REFRESH);
    }
}
