/*
 * Shows the bought orders for one order status in a RecyclerView inside a pull-to-refresh layout
 * that can be pulled at both ends. newInstance stores the status in the arguments; onViewCreated
 * reads it, sets up the header and handler, and loads the first page. Every load goes through
 * loadOrders, which sends the current pageIndex and the status keys from putStatus, then hands the
 * refresh flag and that page number to FranchiseeOrdersCallback.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.NewOrdersManagmentListAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.NewOrdersManagmentList2;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

/**
 * 我买的订单, 一个订单状态一页; 下拉刷新, 上拉加载下一页
 */
public class New_Orders_Management_FranchiseeFragment extends BaseFragment {

    /**
     * 从订单列表支付的是预售定金时为 true, 支付结果页据此回到待付款页
     */
    public static boolean franchiseeFlag = false;

    /**
     * Read from the arguments in onViewCreated; the value -1 sends no status key at all.
     */
    int orderStatus;
    /**
     * A 1-based page number sent as pageCount; refresh sets it back to 1.
     */
    int pageIndex = 1;
    int currentPage = 1;
    List<NewOrdersManagmentList2> orders = new ArrayList<>();
    NewOrdersManagmentListAdapter adapter;
    PtrClassicFrameLayout refreshLayout;
    RecyclerView listView;
    View contentView;
    /**
     * 列表所在的页面, 交给列表 adapter
     */
    Context refresh;

    public static New_Orders_Management_FranchiseeFragment newInstance(int orderStatus) {
        New_Orders_Management_FranchiseeFragment fragment = new New_Orders_Management_FranchiseeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_management, container, false);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.orders_refreshLayout);
        listView = (RecyclerView) view.findViewById(R.id.orders_recyclerView);
        contentView = listView;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderStatus = getArguments().getInt("orderStatus");
        refresh = getActivity();
        listView.setLayoutManager(new LinearLayoutManager(activity));
        PullToRefreshHeader header = new PullToRefreshHeader(activity);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // BOTH lets the layout be pulled from the top and from the bottom; what each pull does is
        // left to OrdersPtrHandler.
        refreshLayout.setMode(PtrFrameLayout.Mode.BOTH);
        refreshLayout.setPtrHandler(new OrdersPtrHandler(this));
        refresh();
    }

    /**
     * 从第一页重新加载
     */
    public void refresh() {
        // refresh is public and may be called before onCreateView has found the list; in that case
        // there is nothing to fill, so it returns.
        if (listView == null) {
            return;
        }
        pageIndex = 1;
        loadOrders(orderStatus, true);
    }

    /**
     * A static entry point that lets other classes in the package start a load, since loadOrders
     * is private.
     */
    static void access$4600(New_Orders_Management_FranchiseeFragment fragment, int orderStatus, boolean refresh) {
        fragment.loadOrders(orderStatus, refresh);
    }

    private void loadOrders(int orderStatus, boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", ImageLoaderApplication.getLoginPhone());
        // pageIndex is read here and also handed to the callback, so changing it later does not
        // affect this request.
        params.put("pageCount", "" + pageIndex);
        params.put("uid", ImageLoaderApplication.getUid());
        params.put("channelId", ImageLoaderApplication.getChannelId());
        putStatus(params, orderStatus);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getOrderList");
        request.a(params);
        ((c.b.a.e.j) request).a(new FranchiseeOrdersCallback(this, NewOrdersManagmentList2.class, refresh, pageIndex));
    }

    /**
     * 状态参数: 待付款含预售待付尾款(12), 已关闭含退款关闭(8)
     */
    static void putStatus(Map<String, String> params, int orderStatus) {
        // Example: 0 sends orderStatus1=0 and orderStatus2=12, 5 sends 5 and 8, 3 sends only
        // orderStatus1=3, and -1 sends neither key. The sold-orders fragment uses the same
        // mapping.
        if (orderStatus == 0) {
            params.put("orderStatus1", "0");
            params.put("orderStatus2", "12");
        } else if (orderStatus == 5) {
            params.put("orderStatus1", "5");
            params.put("orderStatus2", "8");
        } else if (orderStatus != -1) {
            params.put("orderStatus1", "" + orderStatus);
        }
    }
}
