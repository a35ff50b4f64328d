/*
 * Seller-side order detail. start opens the screen with an orderId extra, and loadDetails posts
 * orderId, channel and uid to order/v41/getOrderDetail, handing the reply to OrderDetailCallback.
 * Every show method except showProducts reads only element 0 of the list it receives, so each
 * needs a non-empty list. Shipping takes three steps: the deliver button loads the express
 * companies, the dialog collects a company and a tracking number, and order/v41/sendGoods is
 * posted. On success the order list's refresh flag is set and the detail is loaded again.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.ApiConfig;
import api.callback.DialogCallback;
import qiso.czc.adapter.OrderProductAdapter;
import qiso.czc.customview.widget.DeliverGoodsDialog;
import qiso.czc.model.cn.ExpressInfoList;
import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 供货订单详情(卖家): 订单信息、状态、商品、金额; 待发货的订单可以发货
 */
public class Order_Detail_gysActivity extends ActivityBase {

    String orderId;
    String imUserId;
    View loadingView;
    TextView remarkText;
    TextView orderInfoText;
    TextView statusText;
    TextView priceText;
    ListView productListView;
    TextView deliverButton;

    /**
     * The extra key set here must match the one onCreate reads into orderId.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, Order_Detail_gysActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_gys);
        setTitle("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        loadingView = findViewById(R.id.gys_detail_loading);
        remarkText = (TextView) findViewById(R.id.gys_detail_remark);
        orderInfoText = (TextView) findViewById(R.id.gys_detail_info);
        statusText = (TextView) findViewById(R.id.gys_detail_status);
        priceText = (TextView) findViewById(R.id.gys_detail_price);
        productListView = (ListView) findViewById(R.id.gys_detail_products);
        deliverButton = (TextView) findViewById(R.id.gys_detail_deliver);
        loadDetails();
    }

    /**
     * Also called after a successful shipment, so it re-fetches the whole detail rather than
     * patching fields.
     */
    void loadDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("channelId", ImageLoaderApplication.getChannelId());
        params.put("uid", ImageLoaderApplication.getUid());
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getOrderDetail");
        request.a(params);
        ((c.b.a.e.j) request).a(new OrderDetailCallback(this, OrdersManagmentLDetailsNew.class));
    }

    void showOrderInfo(List<OrdersManagmentLDetailsNew> data) {
        // Reads element 0, so an empty list throws IndexOutOfBoundsException here; the same holds
        // for the status, price and button methods.
        orderInfoText.setText("订单号：" + data.get(0).orderId);
    }

    void showOrderStatus(List<OrdersManagmentLDetailsNew> data) {
        // The numeric status is turned into display text by OrdersDetailsActivity.statusName.
        statusText.setText(OrdersDetailsActivity.statusName(data.get(0).orderStatus));
    }

    void showProducts(List<OrdersManagmentLDetailsNew> data) {
        // The whole list goes to OrderProductAdapter, unlike the other show methods, which use
        // only the first element.
        productListView.setAdapter(new OrderProductAdapter(data, this));
    }

    void showPriceInfo(List<OrdersManagmentLDetailsNew> data) {
        // For example, payAmount 99.00 and freight 10 display as "实收：￥99.00  运费：￥10"; a null field
        // prints as "null".
        priceText.setText("实收：￥" + data.get(0).payAmount + "  运费：￥" + data.get(0).freight);
    }

    /**
     * 待发货(1)时显示"发货": 选快递公司、填运单号后发货
     */
    void showBottomButtons(List<OrdersManagmentLDetailsNew> data) {
        // Any status other than 1 hides the button. A status of 1 shows it and replaces its click
        // listener, so reloading after shipping rebuilds the button from the new status.
        if (data.get(0).orderStatus != 1) {
            deliverButton.setVisibility(View.GONE);
            return;
        }
        deliverButton.setVisibility(View.VISIBLE);
        deliverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This request uses ApiConfig.baseUrl rather than AppConfig.apiBaseUrl like the
                // others, and sends no parameters.
                c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "v_3_2/express/expressInfos");
                ((c.b.a.e.h) request).a(new DialogCallback<ExpressInfoList>(context, ExpressInfoList.class) {
                    @Override
                    public void onSuccess(ExpressInfoList expressInfoList, Call call, Response response) {
                        // A null reply, a null list or an empty list all show the busy toast, and
                        // the dialog never opens.
                        if (expressInfoList == null || expressInfoList.expressInfos == null || expressInfoList.expressInfos.isEmpty()) {
                            ToastHelper.showToast("系统繁忙,请稍后再试");
                            return;
                        }
                        showDeliverDialog(expressInfoList.expressInfos);
                    }
                });
            }
        });
    }

    private void showDeliverDialog(List<ExpressInfoList.ExpressInfo> infos) {
        ArrayList<ExpressInfoList.ExpressInfo> list = new ArrayList<>();
        // A hint entry with an empty expressId is placed at index 0, so the real companies start
        // at position 1 in the dialog's list.
        ExpressInfoList.ExpressInfo hint = new ExpressInfoList.ExpressInfo();
        hint.expressId = "";
        hint.expressCompany = "请选择快递公司";
        list.add(hint);
        list.addAll(infos);
        DeliverGoodsDialog dialog = DeliverGoodsDialog.newInstance(list, "订单号：" + orderId);
        dialog.setListener(new DeliverGoodsDialog.OnExpressSelectedListener() {
            @Override
            public void onSelected(ExpressInfoList.ExpressInfo expressInfo, int position, String expressNum) {
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderId);
                // Sent as received; if the hint entry is passed back, expressId is the empty
                // string.
                params.put("expressId", expressInfo.expressId);
                params.put("deliveryId", expressNum);
                c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/sendGoods");
                request.a(params);
                ((c.b.a.e.j) request).a(new DialogCallback<String>(context, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastHelper.showToast("发货成功");
                        // The static flag on the list screen is set, and this order is fetched
                        // again so the status and bottom button match the server.
                        Orders_Management_NewActivity.needRefresh = true;
                        loadDetails();
                    }
                });
            }
        });
        // Shown through the support FragmentManager under the tag "DeliverGoodsDialog".
        dialog.show(getSupportFragmentManager(), "DeliverGoodsDialog");
    }
}
