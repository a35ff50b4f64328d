/*
 * Searches a supplier's orders and shows them in a list inside a pull-to-refresh frame. `onCreate`
 * binds the views, sets the empty view, reads `listType` from the intent and schedules a one-off
 * timer task. It then installs the search-field action listener, the pull header and the refresh
 * handler. `loadOrders` builds the request from the login details, `pageNumber`, the search text
 * and the status codes chosen by `listType`, then passes `isRefresh` to the reply callback.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import qiso.czc.adapter.Orders_management_suppliers_listviewAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.OrdersManagmentListNew;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class SupplierOrderListInquireActivity extends ActivityBase implements View.OnClickListener {
    @Bind(R.id.order_list_sale_recyclerView)
    ListView orderListSaleRecyclerView;

    @Bind(R.id.autoText)
    EditText autoText;
    @Bind(R.id.order_list_classicFrameLayout)
    PtrClassicFrameLayout orderListClassicFrameLayout;
    ViewGroup emptyView;
    Orders_management_suppliers_listviewAdapter adapter;

    /**
     * Picks the order status filter in `loadOrders`. It defaults to 0 when the "order_list" extra
     * is missing, and -1 means no status filter.
     */
    public int listType;
    /**
     * One-based page sent as "pageCount".
     */
    int pageNumber = 1;
    List<OrdersManagmentListNew> ordersList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_list_inquire);
        ButterKnife.bind(this);


        emptyView = (ViewGroup) findViewById(R.id.order_list_emptyView);
        // The list shows `emptyView` in its place whenever its adapter reports no items.
        orderListSaleRecyclerView.setEmptyView(emptyView);
        listType = getIntent().getIntExtra("order_list", 0);


        // `java.util.Timer` runs `OrderListTimerTask` once, about one second later, on the timer's
        // own thread rather than the UI thread.
        Timer timer = new Timer();
        timer.schedule(new OrderListTimerTask(this), 1000);



        setupSearch();


        // The header is both the frame's header view and a UI handler, so it receives the frame's
        // pull-state changes.
        final PullToRefreshHeader header = new PullToRefreshHeader(mContext);

        orderListClassicFrameLayout.setHeaderView(header);
        orderListClassicFrameLayout.addPtrUIHandler(header);
        // The mode is set to NONE before `setupPullRefresh` installs
        // `SupplierOrderRefreshHandler`.
        orderListClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);

        setupPullRefresh();

    }



    private  void setupSearch(){

        autoText.setOnEditorActionListener(new OrderSearchEditorActionListener(this));
    }

    private  void setupPullRefresh(){
        this.orderListClassicFrameLayout.setPtrHandler(new SupplierOrderRefreshHandler(this));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.back_find) {
            finish();
        }
    }

    /**
     * Statuses map as follows: 4 sends `orderStatus1`=4; 5 sends 5 and `orderStatus2`=8; 3 sends
     * 3; 0 sends 0 and `orderStatus2`=12; -1 sends none; any other value n sends `orderStatus1`=n.
     * For example, `listType` 7 gives `orderStatus1` "7".
     */
    final void loadOrders(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", ImageLoaderApplication.getLoginPhone());
        params.put("pageCount", "" + pageNumber);
        params.put("uid", ImageLoaderApplication.getUid());
        params.put("channelId", ImageLoaderApplication.getChannelId());
        // The current text of the search field, which is "" when nothing has been typed.
        params.put("searchText", autoText.getText().toString() );

        if (listType == 4) {
            params.put("orderStatus1", String.valueOf(4));
            DebugLog.logError("ingtest", "xxxx");
        } else if (listType == 5) {
            params.put("orderStatus1", String.valueOf(5));
            params.put("orderStatus2", String.valueOf(8));
        } else if (listType == 3) {
            params.put("orderStatus1", String.valueOf(3));
        } else if (listType == 0) {
            params.put("orderStatus1", String.valueOf(0));
            params.put("orderStatus2", String.valueOf(12));

            DebugLog.logError("ingtest", "77889999");
        } else if (listType != -1) {
            params.put("orderStatus1", String.valueOf(listType));
            DebugLog.logError("ingtest", "xxxx");
        }

        String url = AppConfig.apiBaseUrl + "order/v41/getSupplierOrderList";

        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new SupplierOrderListCallback(this, OrdersManagmentListNew.class, isRefresh));
    }
}
