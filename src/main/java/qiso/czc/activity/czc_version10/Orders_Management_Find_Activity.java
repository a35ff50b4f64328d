/*
 * Searches the user's orders by keyword. A search first posts the term to order/v41/saveSearchText
 * and passes it on to OrdersFindCallback. Pull-to-refresh instead calls loadOrders directly with
 * the latest text in the box. loadOrders sends the session ids from ImageLoaderApplication
 * together with the keyword to order/v41/getOrderList. setOrderAdapter then gives the list a new
 * adapter for the returned orders.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import qiso.czc.adapter.NewOrdersManagmentListAdapter;
import qiso.czc.model.cn.NewOrdersManagmentList2;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * 搜索我的订单: 输入关键字后按搜索, 列出匹配的订单, 下拉重新搜索
 */
public class Orders_Management_Find_Activity extends ActivityBase {

    EditText searchEdit;
    PtrClassicFrameLayout refreshLayout;
    RecyclerView orderListView;
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
    /**
     * Updated, trimmed, on every text change. The pull-to-refresh handler reads it, so a refresh
     * searches whatever is in the box even if the search key was never pressed.
     */
    String keyword = "";
    /**
     * 22: 按关键字搜索
     */
    int operateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_find);
        setTitle("搜索订单");
        searchEdit = (EditText) findViewById(R.id.orders_find_edit);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.orders_find_refreshLayout);
        orderListView = (RecyclerView) findViewById(R.id.orders_find_recyclerView);
        orderListView.setLayoutManager(new LinearLayoutManager(this));
        searchEdit.setOnEditorActionListener(new OrdersSearchEditorListener(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Status 0 means no orderStatus1 filter is sent.
                loadOrders(0, keyword);
            }
        });
    }

    /**
     * 记下搜索词, 成功后按它查订单 (OrdersFindCallback)
     */
    void search(String keyword) {
        // The loading dialog is shown before the request; this method does not hide it.
        loadingDialog.show(this);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/saveSearchText");
        request.b("searchText", keyword);
        ((c.b.a.e.j) request).a(new OrdersFindCallback(this, context, String.class, keyword));
    }

    /**
     * Asks for the first page only, because pageCount is always "1". orderStatus1 is added only
     * when orderStatus is above zero, so 0 or a negative value lists every status. operateType
     * goes out as decimal text, which is "0" unless the field has been set.
     */
    void loadOrders(int orderStatus, String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", ImageLoaderApplication.getLoginPhone());
        params.put("pageCount", "1");
        params.put("uid", ImageLoaderApplication.getUid());
        params.put("channelId", ImageLoaderApplication.getChannelId());
        params.put("searchText", keyword);
        params.put("operateType", "" + operateType);
        if (orderStatus > 0) {
            params.put("orderStatus1", "" + orderStatus);
        }
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getOrderList");
        request.a(params);
        ((c.b.a.e.j) request).a(new OrdersManagementCallback(this, NewOrdersManagmentList2.class));
    }

    void setOrderAdapter(RecyclerView listView, List<NewOrdersManagmentList2> orders) {
        listView.setAdapter(new NewOrdersManagmentListAdapter(orders, this, "0", "2", this));
    }
}
