/*
 * Shows the sold orders for one order status in a ListView with pull-down refresh. newInstance
 * stores the status. onViewCreated reads it, wires the refresh header, registers a local receiver
 * for ACTION_ORDER_CHANGED and loads page one; onDestroyView unregisters that receiver.
 * requestOrders builds the same status keys as the bought-orders list through its putStatus, adds
 * an empty searchText, and passes the result to SuppliersOrdersCallback with the refresh flag.
 */
package qiso.czc.fragment.home;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.Orders_management_suppliers_listviewAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.OrdersManagmentListNew;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

/**
 * 我卖的订单, 一个订单状态一页
 */
public class New_Orders_Management_SuppliersFragment extends BaseFragment {

    /**
     * 订单改动的本地广播
     */
    public static final String ACTION_ORDER_CHANGED = "Orders_Management_Suppliers_Update";

    /**
     * The status value handed to putStatus, where 0, 5 and -1 have special meanings.
     */
    int orderType;
    /**
     * Holds a copy of orderType, set in onViewCreated.
     */
    int status;
    /**
     * A 1-based page sent as pageCount; refresh sets it back to 1.
     */
    int page = 1;
    List<OrdersManagmentListNew> orders = new ArrayList<>();
    Orders_management_suppliers_listviewAdapter adapter;
    PtrClassicFrameLayout refreshLayout;
    ListView listView;
    /**
     * Kept in a field so onDestroyView can unregister the same instance that was registered.
     */
    OrderActionReceiver receiver;

    public static New_Orders_Management_SuppliersFragment newInstance(int orderType) {
        New_Orders_Management_SuppliersFragment fragment = new New_Orders_Management_SuppliersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_management_suppliers, container, false);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.orders_refreshLayout);
        listView = (ListView) view.findViewById(R.id.orders_listView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderType = getArguments().getInt("orderType");
        status = orderType;
        PullToRefreshHeader header = new PullToRefreshHeader(activity);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The header can be pulled only while the list is at its top, so scrolling up
                // inside the list is not taken as a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        receiver = new OrderActionReceiver(this);
        // It is registered with LocalBroadcastManager, so only broadcasts sent through that
        // manager within the app reach it, and senders must use ACTION_ORDER_CHANGED.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(ACTION_ORDER_CHANGED));
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated; each new view registers a new receiver.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    public void refresh() {
        // Returns when called before the list view exists.
        if (listView == null) {
            return;
        }
        page = 1;
        requestOrders(true);
    }

    void requestOrders(boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", ImageLoaderApplication.getLoginPhone());
        params.put("pageCount", "" + page);
        params.put("uid", ImageLoaderApplication.getUid());
        params.put("channelId", ImageLoaderApplication.getChannelId());
        // The search text sent from this page is always empty.
        params.put("searchText", "");
        New_Orders_Management_FranchiseeFragment.putStatus(params, orderType);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getSupplierOrderList");
        request.a(params);
        ((c.b.a.e.j) request).a(new SuppliersOrdersCallback(this, OrdersManagmentListNew.class, refresh));
    }
}
