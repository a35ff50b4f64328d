/*
 * Checkout screen with a grouped list of payment methods. onCreate shows the amount from the
 * orderpay extra and loads the method list. Picking a method row stores its payName, and the pay
 * button creates the order from the Intent extras only once a method is chosen.
 * OrderpayLatestCreateOrderCallback receives payName along with the reply, and startPay sends an
 * order id to the Alipay, WeChat or UnionPay helper that matches a method name.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.PayLatestAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;
import qiso.czc.model.cn.CreateOrders;
import qiso.czc.model.cn.OrderPayLatestList;
import qiso.czc.utils.common.AlipayHelper;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.PaymentRequester;
import qiso.czc.utils.common.WeixinPayHelper;

/**
 * 收银台 (分组的支付方式): 选一种支付方式后创建订单 (extras orderjson, orderpay, totalAmount, addressid,
 * kind = purchaseType) 再用它支付
 */
public class MyOrderpayLatestActivity extends ActivityBase {

    @Bind(R.id.orderpay_latest_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.orderpay_latest_money)
    TextView moneyText;

    /**
     * Holds both group header rows and method rows; the adapter shows this same list, and
     * setupAdapter indexes it by click position.
     */
    List<CartItem> itemList = new ArrayList<>();
    PayLatestAdapter adapter;
    String purchaseType;
    String payOrderId;
    String payName;
    /**
     * One loading-dialog helper, shared by the Alipay and WeChat payments.
     */
    private final LoadingDialogHelper payHelper = new LoadingDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderpay_latest);
        ButterKnife.bind(this);
        setTitle("收银台");
        purchaseType = getIntent().getStringExtra("kind");
        // A missing kind extra becomes "", so the purchaseType passed to the pay helpers is not
        // null.
        if (purchaseType == null) {
            purchaseType = "";
        }
        moneyText.setText("￥" + getIntent().getStringExtra("orderpay"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayLatestAdapter(this, itemList);
        recyclerView.setAdapter(adapter);
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "order/v41/getPayTypeList");
        ((c.b.a.e.h) request).a(new MyOrderPayLatestCallback(this, context, OrderPayLatestList.class));
    }

    /**
     * 点支付方式行选中它, 组名行不可选
     */
    static void setupAdapter(final MyOrderpayLatestActivity activity, final PayLatestAdapter adapter) {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CartItem item = activity.itemList.get(position);
                // Only ListBean rows are payment methods; clicking any other row, such as a group
                // name, changes nothing.
                if (item instanceof OrderPayLatestList.ListBean) {
                    activity.payName = ((OrderPayLatestList.ListBean) item).payName;
                    adapter.setSelectedPosition(position);
                }
            }
        });
    }

    void createOrder() {
        Map<String, String> params = new HashMap<>();
        // All order fields come straight from the Intent extras; orderjson is sent as
        // purchaseidList and addressid as deliverId.
        params.put("purchaseidList", getIntent().getStringExtra("orderjson"));
        params.put("isNeedInvoice", getIntent().getStringExtra("isNeedInvoice"));
        params.put("totalAmount", getIntent().getStringExtra("totalAmount"));
        params.put("deliverId", getIntent().getStringExtra("addressid"));
        // callType and orderSource are fixed at "1" and "0".
        params.put("callType", "1");
        params.put("orderSource", "0");
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v2/createOrder");
        request.a(params);
        ((c.b.a.e.j) request).a(new OrderpayLatestCreateOrderCallback(this, context, CreateOrders.class, payName));
    }

    /**
     * 用所选支付方式 (支付宝 / 微信 / 银联) 支付 payOrderId
     */
    void startPay(String source, String orderId) {
        // A name that matches none of the three cases does nothing.
        switch (source) {
            case "支付宝":
                new AlipayHelper(context, AlipayHelper.orderActivityTag, purchaseType, null, payHelper).pay(orderId);
                break;
            case "微信":
                new WeixinPayHelper(context, payHelper).requestPayment(orderId, purchaseType);
                break;
            case "银联":
                // UnionPay takes the order id with a fixed "1" and does not use payHelper.
                new PaymentRequester(context).requestPayOrder(orderId, "1");
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.orderpay_latest_pay:
                // payName stays null until a method row is clicked, so no order can be created
                // without a choice.
                if (payName == null) {
                    ToastHelper.showToast(context, "请选择支付方式");
                    return;
                }
                createOrder();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
