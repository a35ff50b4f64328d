/*
 * Loads one page of supplier orders into the suppliers fragment's shared orders list. A refresh
 * clears the list and sets the fragment's page to 1 before adding, while a load-more whose
 * response is null or empty only shows an end-of-list toast. Each order is stamped with getDate(),
 * then the adapter is built on first use or reset and notified after that. onAfter ends the
 * refresh indicator.
 */
package qiso.czc.fragment.home;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.Orders_management_suppliers_listviewAdapter;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.OrdersManagmentListNew;
import qiso.czc.utils.common.ToastHelper;

/**
 * 供货订单回调
 */
class SuppliersOrdersCallback extends JsonListCallback<OrdersManagmentListNew> {
    final New_Orders_Management_SuppliersFragment fragment;
    final boolean refresh;

    SuppliersOrdersCallback(New_Orders_Management_SuppliersFragment fragment, Class clz, boolean refresh) {
        super(clz);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onAfter(List<OrdersManagmentListNew> ordersManagmentListNews, Exception e) {
        super.onAfter(ordersManagmentListNews, e);
        if (fragment.refreshLayout != null) fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onSuccess(List<OrdersManagmentListNew> response, Call call, Response response2) {
        if (refresh) {
            fragment.orders.clear();
            fragment.page = 1;
        }else {
            if (response == null || response.isEmpty()) {
                ToastHelper.showToast("已经到底部了");
                return;
            }
        }

        for (OrdersManagmentListNew order : response) {
            order.date = getDate();
        }

        fragment.orders.addAll(response);

        if(fragment.adapter==null){
            if(fragment.listView!=null){
                //是否添加到Activity
                if (!fragment.isAdded())
                    return;
                // The adapter is built from getChildFragmentManager, so this step runs only while
                // the fragment is added; otherwise the orders are already appended and the adapter
                // stays null for a later response.
                fragment.adapter = new Orders_management_suppliers_listviewAdapter(fragment.getChildFragmentManager(), fragment.orders, fragment.status, fragment.orderType);
                fragment.listView.setAdapter(fragment.adapter);
            }
        }else{
            fragment.adapter.reset();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
