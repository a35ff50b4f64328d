/*
 * Search screen for the buyer's orders. The search field's editor actions go to
 * SearchActionListener and pull events to OrderListRefreshHandler. loadOrders posts the search
 * text, page number, login phone, uid, channel and optional status filter to
 * order/v41/getOrderList and passes the refresh flag to OrderListCallback; search first resets the
 * page to 1. A receiver for ACTION_ORDER_CHANGED is registered from onCreate to onDestroy, and a
 * ShowKeyboardTask is scheduled once, 500 ms after create.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import qiso.czc.adapter.NewOrdersManagmentListAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.NewOrdersManagmentList2;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

/**
 * 搜索我买的订单; order_list 是订单状态(-1 全部)
 */
public class OrderListInquireActivity extends ActivityBase {

    /**
     * 订单改动的广播
     */
    public static final String ACTION_ORDER_CHANGED = "OrderListInquireActivity_Update";
    /**
     * 正在支付的是预售定金
     */
    static boolean isPresell = false;

    RecyclerView orderListSaleRecyclerView;
    PtrClassicFrameLayout orderListClassicFrameLayout;
    EditText autoText;
    List<NewOrdersManagmentList2> orders = new ArrayList<>();
    /**
     * Refers to the same list object as orders, so a change made through either name is seen
     * through both.
     */
    List<NewOrdersManagmentList2> orderList = orders;
    NewOrdersManagmentListAdapter adapter;
    /**
     * 列表所在的页面
     */
    OrderListInquireActivity mode;
    int orderStatus;
    /**
     * Sent as pageCount. search resets it to 1 before loading, while loadOrders sends whatever
     * value it holds.
     */
    int pageIndex = 1;
    int pageNumber = 1;
    int listPosition;
    int paymentType;
    int downType;
    int payMode;
    String sourceOrderId;
    String payAmount;
    OrderActionReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_inquire_buyer);
        setTitle("搜索订单");
        mode = this;
        // A missing extra gives -1, which loadOrders treats as no status filter.
        orderStatus = getIntent().getIntExtra("order_list", -1);
        orderListSaleRecyclerView = (RecyclerView) findViewById(R.id.order_search_recyclerView);
        orderListSaleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderListClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.order_search_refreshLayout);
        autoText = (EditText) findViewById(R.id.order_search_edit);
        autoText.setOnEditorActionListener(new SearchActionListener(this));
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        orderListClassicFrameLayout.setHeaderView(header);
        orderListClassicFrameLayout.addPtrUIHandler(header);
        orderListClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
        orderListClassicFrameLayout.setPtrHandler(new OrderListRefreshHandler(this));
        receiver = new OrderActionReceiver(this);
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two must stay matched.
        registerReceiver(receiver, new IntentFilter(ACTION_ORDER_CHANGED));
        // The task runs on the Timer's own background thread, not the UI thread, half a second
        // after create.
        new Timer().schedule(new ShowKeyboardTask(this), 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    void search(boolean refresh) {
        pageIndex = 1;
        loadOrders(refresh);
    }

    void loadOrders(boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", ImageLoaderApplication.getLoginPhone());
        // The page number is turned into text, e.g. page 1 is sent as "1".
        params.put("pageCount", "" + pageIndex);
        params.put("uid", ImageLoaderApplication.getUid());
        params.put("channelId", ImageLoaderApplication.getChannelId());
        params.put("searchText", autoText.getText().toString());
        // The -1 default leaves orderStatus1 out entirely, so every status is searched.
        if (orderStatus != -1) {
            params.put("orderStatus1", "" + orderStatus);
        }
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getOrderList");
        request.a(params);
        ((c.b.a.e.j) request).a(new OrderListCallback(this, NewOrdersManagmentList2.class, refresh));
    }

    /**
     * 付订单金额或定金
     */
    void startPayment(int position, String sourceId, String amount) {
        // Opens MyOrderpayActivity with the source id, the amount as orderpay, and kind
        // "Franchisee".
        Intent intent = new Intent(this, MyOrderpayActivity.class);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("orderpay", amount);
        intent.putExtra("kind", "Franchisee");
        startActivity(intent);
    }

    /**
     * 付预售尾款
     */
    void startPayment(String productId, String orderId, String sourceId, String amount) {
        // Delegates to the three-argument form with position -1, so both kinds of payment open the
        // same screen with the same extras.
        startPayment(-1, sourceId, amount);
    }
}
