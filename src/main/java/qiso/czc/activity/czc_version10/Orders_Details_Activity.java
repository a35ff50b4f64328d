/*
 * Seller-side order detail page. It requests getOrderDetail for the orderId extra and lets
 * OrderDetailsCallback handle the reply. The bind methods each take a list and read its first
 * order to fill the number and status, receiver, price, products and bottom button. Price changes
 * run from OrderActionHandler's edit dialog to updatePrice, which reloads the page on success.
 * Order actions go through ActionClickListener: known actions confirm first, and others go
 * straight to handleAction. Status labels reuse OrdersDetailsActivity.statusName.
 */
package qiso.czc.activity.czc_version10;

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

import api.callback.DialogCallback;
import qiso.czc.adapter.OrderProductAdapter;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

/**
 * 卖家的订单详情 (extra orderId): 订单号 (可复制)、收货人、金额、商品; 底部按钮随订单状态;
 * 待付款时点金额或按钮可改价, 待发货时可去发货, 待收货时可延长收货
 */
public class Orders_Details_Activity extends ActivityBase {

    String orderId;
    /**
     * startPay reads get(0), so this list must hold an order before a pay action runs.
     */
    List<OrdersManagmentLDetailsNew> orderList = new ArrayList<>();
    String delayDelivery;
    String supplierId;
    TextView orderNumberView;
    TextView statusView;
    TextView receiverView;
    TextView priceView;
    ListView productListView;
    TextView actionButton;
    /**
     * Built with this page at field initialisation. showPriceDialog reads originalPrice at call
     * time, so it always shows the most recently bound amount.
     */
    final OrderActionHandler actionHandler = new OrderActionHandler(this);
    /**
     * 改价: 原价和输入的新价
     */
    String originalPrice = "";
    String inputPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_details2);
        setTitle("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        orderNumberView = (TextView) findViewById(R.id.orders_details2_number);
        statusView = (TextView) findViewById(R.id.orders_details2_status);
        receiverView = (TextView) findViewById(R.id.orders_details2_receiver);
        priceView = (TextView) findViewById(R.id.orders_details2_price);
        productListView = (ListView) findViewById(R.id.orders_details2_products);
        actionButton = (TextView) findViewById(R.id.orders_details2_action);
        // Tapping the order number is handled by the copy listener.
        orderNumberView.setOnClickListener(new OrderNumberCopyClickListener(this));
        // Contact support is confirmed through the same dialog as the order actions.
        findViewById(R.id.orders_details2_service).setOnClickListener(new ActionClickListener("Service"));
        loadOrderDetails();
    }

    /**
     * Same parameters as the buyer page: orderId, channelId and uid. Called from onCreate and
     * after a successful price update.
     */
    void loadOrderDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("channelId", ImageLoaderApplication.getChannelId());
        params.put("uid", ImageLoaderApplication.getUid());
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getOrderDetail");
        request.a(params);
        ((c.b.a.e.j) request).a(new OrderDetailsCallback(this, context, OrdersManagmentLDetailsNew.class));
    }

    void bindOrderInfo(List<OrdersManagmentLDetailsNew> orders) {
        // Each bind method calls get(0), so an empty list throws IndexOutOfBoundsException.
        orderNumberView.setText(orders.get(0).orderId);
        statusView.setText(OrdersDetailsActivity.statusName(orders.get(0).orderStatus));
    }

    void bindReceiverInfo(List<OrdersManagmentLDetailsNew> orders) {
        OrdersManagmentLDetailsNew details = orders.get(0);
        receiverView.setText(details.consignee + "  " + details.mobile + "\n" + details.address);
    }

    void bindPriceInfo(List<OrdersManagmentLDetailsNew> orders) {
        OrdersManagmentLDetailsNew details = orders.get(0);
        // A null payAmount becomes "", so the price dialog opens empty instead of showing "null".
        originalPrice = details.payAmount == null ? "" : details.payAmount;
        priceView.setText("实付：￥" + details.payAmount + "  运费：￥" + details.freight);
        // Only an unpaid order (status 0) can be repriced by tapping the amount. Other statuses
        // set a null listener, which clears one left by an earlier load.
        priceView.setOnClickListener(details.orderStatus == 0 ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHandler.showPriceDialog();
            }
        } : null);
    }

    void bindProductList(List<OrdersManagmentLDetailsNew> orders) {
        productListView.setAdapter(new OrderProductAdapter(orders, this));
        productListView.setOnItemClickListener(new OrdersDetailsItemClickListener(this, orders));
    }

    /**
     * 卖家的按钮: 待付款改价, 待发货去发货, 待收货延长收货; 买家的操作在 OrdersDetailsActivity
     */
    void bindBottomButtons(List<OrdersManagmentLDetailsNew> orders) {
        // Reset first because the default case hides it, and a reload may move the order to a
        // status that needs it.
        actionButton.setVisibility(View.VISIBLE);
        switch (orders.get(0).orderStatus) {
            case 0:
                actionButton.setText("修改价格");
                // Same dialog as tapping the price line.
                actionButton.setOnClickListener(v -> actionHandler.showPriceDialog());
                break;
            case 1:
                actionButton.setText("去发货");
                actionButton.setOnClickListener(v -> openOrderScreen(Orders_Management_Deliver_GoodsActivity.class));
                break;
            case 2:
                actionButton.setText("延长收货");
                actionButton.setOnClickListener(v -> openOrderScreen(Orders_management_PopupWindowActivity.class));
                break;
            default:
                actionButton.setVisibility(View.GONE);
                break;
        }
    }

    /** 打开本订单的页面 (extra orderId) */
    private void openOrderScreen(Class<?> screen) {
        // Every screen opened this way receives only the orderId extra.
        startActivity(new Intent(context, screen).putExtra("orderId", orderId));
    }

    /**
     * Cancel、Receipt、Remind、del 等订单操作
     */
    void handleAction(String action) {
        // The action goes both into the request and into OrdersActionCallback, which handles the
        // reply.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("action", action);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/orderAction");
        request.a(params);
        ((c.b.a.e.j) request).a(new OrdersActionCallback(this, context, String.class, action));
    }

    /**
     * 去收银台: Pay 付订单金额, Pay_PreSale 付尾款
     */
    void startPay(String kind) {
        // Chooses the amount by kind. For example, "Pay_PreSale" sends balancePayment and any
        // other kind sends payAmount, with kind fixed to "Franchisee".
        OrdersManagmentLDetailsNew details = orderList.get(0);
        Intent intent = new Intent(context, MyOrderpayActivity.class);
        intent.putExtra("sourceId", details.sourceId);
        intent.putExtra("orderpay", "Pay_PreSale".equals(kind) ? details.balancePayment : details.payAmount);
        intent.putExtra("kind", "Franchisee");
        startActivity(intent);
    }

    /**
     * Sends the entered price unchanged as payAmount. On success it reloads, so originalPrice, the
     * price line and the button reflect the server's values.
     */
    void updatePrice(String price) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payAmount", price);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/updateOrderPrice");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogCallback<String>(context, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadOrderDetails();
            }
        });
    }

    /**
     * 订单按钮: 先确认再执行 (见 OrdersDetailsActionClickListener)
     */
    class ActionClickListener implements View.OnClickListener {
        final String action;

        ActionClickListener(String action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            String message;
            // Six actions get a confirmation message. Any other action returns after handleAction
            // and shows no dialog.
            switch (action) {
                case "Pay":
                    message = "确认要去付款吗？";
                    break;
                case "Pay_PreSale":
                    message = "确认要支付尾款吗";
                    break;
                case "Cancel":
                    message = "确认要取消订单？";
                    break;
                case "Receipt":
                    message = "确认已收到货物？";
                    break;
                case "del":
                    message = "确认要删除订单？";
                    break;
                case "Service":
                    message = "联系客服？";
                    break;
                default:
                    handleAction(action);
                    return;
            }
            DialogHelper dialog = new DialogHelper();
            // The listener receives the page, the dialog, the action and an empty string, and acts
            // once the user confirms.
            dialog.showMessage(context, message).setOnClickListener(new OrdersDetailsActionClickListener(Orders_Details_Activity.this, dialog, action, ""));
        }
    }

    /**
     * 改价对话框持有的页面
     */
    static class OrderActionHandler {
        final Orders_Details_Activity outer;

        OrderActionHandler(Orders_Details_Activity outer) {
            this.outer = outer;
        }

        /**
         * The edit dialog is prefilled with originalPrice. OrderDetailsPriceClickListener gets
         * this handler and the dialog to act on the entered amount.
         */
        void showPriceDialog() {
            DialogHelper dialog = new DialogHelper();
            dialog.showEdit(outer.context, "请输入新的订单金额", outer.originalPrice, "修改价格")
                    .setOnClickListener(new OrderDetailsPriceClickListener(this, dialog));
        }
    }
}
