/*
 * Loads one page of franchisee orders into the fragment's shared orders list. A refresh clears the
 * list and resets the fragment's currentPage to 1 before adding, while a load-more whose response
 * is null or empty only shows an end-of-list toast. Each returned order is stamped with getDate(),
 * then the adapter is created on first use or reset and notified after that. onAfter ends the
 * pull-to-refresh indicator when a refresh layout exists.
 */
package qiso.czc.fragment.home;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.NewOrdersManagmentListAdapter;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.NewOrdersManagmentList2;
import qiso.czc.utils.common.ToastHelper;

/**
 * 代购订单回调
 */
class FranchiseeOrdersCallback extends JsonListCallback<NewOrdersManagmentList2> {
        final New_Orders_Management_FranchiseeFragment fragment;
        final boolean refresh;
        final int page;

        FranchiseeOrdersCallback(New_Orders_Management_FranchiseeFragment fragment, Class clz, boolean refresh, int page) {
        super(clz);
        this.fragment = fragment;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void onAfter(List<NewOrdersManagmentList2> ordersManagmentLists, Exception e) {
        super.onAfter(ordersManagmentLists, e);
        if (fragment.refreshLayout != null) fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onSuccess(List<NewOrdersManagmentList2> response, Call call, Response response2) {

        if (refresh) {
            fragment.orders.clear();
            fragment.currentPage = 1;
        }else {
            if (response == null || response.isEmpty()) {
                ToastHelper.showToast("已经到底部了");
                return;
            }
        }

            // getDate() comes from the callback itself, and its result is written into every order
            // of this page before the orders join the list.
            for (NewOrdersManagmentList2 order : response) {
                order.date = getDate();
            }

            fragment.orders.addAll(response);

            if(fragment.adapter==null){
                if(fragment.listView!=null){
                    // Built only once the list view exists; the page this request was made for is
                    // passed as text, e.g. page 3 becomes "3".
                    fragment.adapter = new NewOrdersManagmentListAdapter(fragment.orders, fragment.refresh,(page+""),"2",fragment.getActivity());
                    fragment.listView.setAdapter(fragment.adapter);
                }
            }else{
                // Later pages reuse the existing adapter: reset() and then notifyDataSetChanged()
                // redraw it over the grown list.
                fragment.adapter.reset();
                fragment.adapter.notifyDataSetChanged();
            }
    }
}
