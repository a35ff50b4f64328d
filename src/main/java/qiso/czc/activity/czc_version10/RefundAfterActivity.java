/*
 * Lists after-sale orders in a pull-to-refresh list. onCreate sets the context and then calls
 * initView, which wires the list, the back button and RefundAfterRefreshListener. After that it
 * calls loadOrders, which sends the user id, page, search title and three orderStatus values, with
 * RefundAfterOrdersCallback taking the response. showOrders turns the orders into one flat list of
 * product rows for OrderListAdapter.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qiso.czc.adapter.OrderListAdapter;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.model.cn.OrdersManagmentListNew;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 退单管理
 *
 */
public class RefundAfterActivity extends FragmentActivityBase implements View.OnClickListener {
    /**
     * Set in onCreate before any loading, because loadOrders reads preferences through it and
     * shows the dialog on it.
     */
    Context context;
    PullToRefreshListView refreshList;
    private OrderListAdapter adapter;
    private ListView listView;
    private ImageButton backButton;
    /**
     * Shown at the start of loadOrders; no code in this class dismisses it.
     */
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
    /**
     * Chooses whether showOrders updates the existing adapter or creates a new one, and showOrders
     * clears it on use.
     */
    private boolean isRefreshing = false;
    /**
     * Sent as text, so page 1 becomes "1".
     */
    private int page = 1;
    private ArrayList<OrdersManagmentListNew> orders = new ArrayList<OrdersManagmentListNew>();
    private boolean showDetails = true;
    /**
     * Public and null until a caller sets it, so myTitle is sent as null unless it was set before
     * loadOrders runs.
     */
    public String searchTitle;

    private void initView() {

        refreshList = (PullToRefreshListView) findViewById(R.id.franchisee_pull_refresh_list);
        refreshList.setVisibility(View.VISIBLE);
        refreshList.setScrollingWhileRefreshingEnabled(true); // 正在刷新时允许列表滚动
        refreshList.setEnabled(true);// 开启下拉刷新功能

        // This inner ListView is the one that showOrders gives its adapter to.
        listView = refreshList.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false); // 顶边、底边边缘渐变
        // 取消Android 4.0或以上版本list滑到边界时的反光效果
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        backButton = (ImageButton) findViewById(R.id.refund_after_sale_back);
        backButton.setOnClickListener(this);
        refreshList.setOnRefreshListener(new RefundAfterRefreshListener(this));
    }

    public void loadOrders() {
        loadingDialog.show(this.context);
        String url = AppConfig.apiBaseUrl + "order/v3/getOrderList";

        HashMap<String, String> params = new HashMap<String, String>();
        SharedPreferences share = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // If no userId was saved under shareData, an empty string is sent.
        params.put("userId", share.getString("userId", ""));
        DebugLog.logError("userId***********", share.getString("userId", ""));
        params.put("page", "" + page);
        params.put("myTitle", searchTitle);
        // Three separate keys each carry one status value, 6, 7 and 8.
        params.put("orderStatus", "6");
        params.put("orderStatus1", "7");
        params.put("orderStatus2", "8");
        Log.i("refundaurl","refundaurl="+url);
        c.b.a.e.g body= c.b.a.a_2.c(url);
        body.a(params);
        ((c.b.a.e.j) body).a(new RefundAfterOrdersCallback(this,OrdersManagmentListNew.class));
    }

    /**
     * Flattens every order's products into one list in order. Two orders with 3 and 1 products
     * give 4 rows. Each product also gets a parent link to its order.
     */
    final void showOrders(List<OrdersManagmentListNew> orders) {
        ArrayList<OrdersManagmentListNew.OrderProductlistBean> dataProduct = new ArrayList<OrdersManagmentListNew.OrderProductlistBean>();
        for (int i = 0; i < orders.size(); i++) {
            OrdersManagmentListNew data = orders.get(i);
            for (OrdersManagmentListNew.OrderProductlistBean product : data.orderProductlist) {
                Log.i("OrderProductlistBean","OrderProductlistBean"+product);
                dataProduct.add(product);
            }
            for(OrdersManagmentListNew.OrderProductlistBean product : data.orderProductlist){
                product.parent = data;
            }
        }
        Log.i("OrdersManagmentListNew","OrdersManagmentListNew"+orders);
        // When refreshing, the flag is cleared before use. If no adapter exists yet, nothing is
        // shown for this response.
        if(isRefreshing){
            isRefreshing = false;
            if(adapter == null){
                return;
            }
            adapter.updateData(dataProduct);
        }else {
            // Outside a refresh, a new adapter replaces the list's contents instead of updating
            // them.
            adapter = new OrderListAdapter(dataProduct, context,"1", showDetails);
            listView.setAdapter(adapter);
        }

    }
    /**
     * Handles only the back button, which closes the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_after_sale_back:
                finish();
                break;


        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_after);
        context = this;
        // initView must run before loadOrders so that listView exists by the time results are
        // shown.
        initView();
        loadOrders();
    }
}
