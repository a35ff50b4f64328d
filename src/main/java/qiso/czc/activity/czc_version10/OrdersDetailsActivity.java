/*
 * Shows one buyer order, loaded from getOrderDetail by the orderId extra, and picks the side links
 * and the two bottom buttons from orderStatus in showDetails. Most buttons go through
 * ActionClickListener. Pay, Pay_PreSale, Cancel, Receipt and del first pass through
 * showConfirmDialog, which hands the action to ContactActionClickListener. Any other action, such
 * as Remind, goes straight to handleOrderAction. Remark edits, order actions and buy-again each
 * send a request keyed by orderId, and a saved remark reloads the whole page through
 * refreshDetails. orderList holds the single loaded order and feeds the product adapter, item
 * clicks, payOrder and buyAgain.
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
import qiso.czc.model.cn.CallOfMore;
import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

/**
 * 订单详情(买家): 商品、金额、留言, 按订单状态给出付款、取消、提醒发货、确认收货、物流、评价、再来一单、删除
 */
public class OrdersDetailsActivity extends ActivityBase {

    static final String TAG = "OrdersDetailsActivity";

    /**
     * Set once in onCreate from the intent. Every request and every screen opened from this page
     * carries it, so a missing extra sends null everywhere.
     */
    String orderId;
    /**
     * Cleared and refilled with exactly one order on each successful load. Until then it is empty,
     * and get(0) in payOrder or buyAgain would throw IndexOutOfBoundsException.
     */
    final List<OrdersManagmentLDetailsNew> orderList = new ArrayList<>();
    TextView orderIdText;
    TextView statusText;
    TextView amountText;
    TextView remarkText;
    TextView receiverText;
    ListView productListView;
    /**
     * 主按钮和副按钮, 随订单状态变化
     */
    TextView actionButton;
    /**
     * The secondary bottom button; showDetails makes it visible again before each status decides
     * whether to hide it.
     */
    TextView actionView;
    /**
     * 留言: 修改前和修改后的内容
     */
    String oldValue = "";
    String newValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_details);
        setTitle("订单详情");
        // Must be read before refreshDetails runs below, since the request parameters are built
        // from it.
        orderId = getIntent().getStringExtra("orderId");
        orderIdText = (TextView) findViewById(R.id.orders_details_id);
        statusText = (TextView) findViewById(R.id.orders_details_status);
        amountText = (TextView) findViewById(R.id.orders_details_amount);
        remarkText = (TextView) findViewById(R.id.orders_details_remark);
        receiverText = (TextView) findViewById(R.id.orders_details_receiver);
        productListView = (ListView) findViewById(R.id.orders_details_products);
        actionButton = (TextView) findViewById(R.id.orders_details_action);
        actionView = (TextView) findViewById(R.id.orders_details_action2);
        // Contact support uses the same confirmation path as the order buttons, with the action
        // "Service".
        findViewById(R.id.orders_details_service).setOnClickListener(new OrderClickListener());
        remarkText.setOnClickListener(new RemarkDialogListener(this));
        // Runs after every view is looked up, because the success path writes into all of them
        // through showDetails.
        refreshDetails();
    }

    /**
     * Sends orderId, channelId and uid to getOrderDetail. A non-null reply is drawn by
     * showDetails; a null reply leaves the page as it was. Called from onCreate and again after a
     * remark is saved.
     */
    void refreshDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("channelId", ImageLoaderApplication.getChannelId());
        params.put("uid", ImageLoaderApplication.getUid());
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getOrderDetail");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogCallback<OrdersManagmentLDetailsNew>(context, OrdersManagmentLDetailsNew.class) {
            @Override
            public void onSuccess(OrdersManagmentLDetailsNew details, Call call, Response response) {
                if (details != null) {
                    details.date = getDate();
                    showDetails(details);
                }
            }
        });
    }

    private void showDetails(OrdersManagmentLDetailsNew details) {
        // Clearing before adding keeps the list at one order across reloads instead of growing
        // with each refresh.
        orderList.clear();
        orderList.add(details);
        orderIdText.setText("订单号：" + details.orderId);
        statusText.setText(statusName(details.orderStatus));
        receiverText.setText(details.consignee + "  " + details.mobile + "\n" + details.address);
        amountText.setText("实付：￥" + details.payAmount + "  运费：￥" + details.freight);
        // A null remark becomes "" so the label does not read "null" and the edit dialog opens
        // empty.
        oldValue = details.remark == null ? "" : details.remark;
        remarkText.setText("留言：" + oldValue);
        productListView.setAdapter(new OrderProductAdapter(orderList, this));
        productListView.setOnItemClickListener(new OrderItemClickListener(this, orderList));
        View delayView = findViewById(R.id.orders_details_delay);
        // Extending receipt is offered only for status 2 (awaiting receipt).
        delayView.setVisibility(details.orderStatus == 2 ? View.VISIBLE : View.GONE);
        delayView.setOnClickListener(new DelayReceiptClickListener(this));
        View shareView = findViewById(R.id.orders_details_group_share);
        // Group-buy sharing appears only when the order carries an orderGroupBuyDTO.
        shareView.setVisibility(details.orderGroupBuyDTO != null ? View.VISIBLE : View.GONE);
        shareView.setOnClickListener(new GroupBuyClickListener(this, orderList));
        View addressView = findViewById(R.id.orders_details_change_address);
        // Changing the address is offered while the order is unpaid or unshipped, status 0 or 1.
        addressView.setVisibility(details.orderStatus <= 1 ? View.VISIBLE : View.GONE);
        addressView.setOnClickListener(v -> startActivity(new Intent(context, ChangeAddressDetailsActivity.class)
                .putExtra("orderId", orderId).putExtra("ChangeAddressDetailsActivity", "2")));
        View refundView = findViewById(R.id.orders_details_refund);
        // && binds tighter than ||, so this reads (1..3) or 12. For example, status 2 shows
        // refund, status 4 hides it and status 12 shows it.
        refundView.setVisibility(details.orderStatus >= 1 && details.orderStatus <= 3 || details.orderStatus == 12 ? View.VISIBLE : View.GONE);
        refundView.setOnClickListener(v -> openOrderScreen(MyRefundSelectApplyActivity.class));
        // Reset before the switch because a previous load may have hidden it. Cases 1, 12, 8 and
        // default hide it again.
        actionView.setVisibility(View.VISIBLE);
        switch (details.orderStatus) {
            case 0:
                // Unpaid order: both buttons go through a confirmation dialog via setAction.
                setAction(actionButton, "去付款", "Pay");
                setAction(actionView, "取消订单", "Cancel");
                break;
            case 1:
                setAction(actionButton, "提醒发货", "Remind");
                actionView.setVisibility(View.GONE);
                break;
            case 2:
                setAction(actionButton, "确认收货", "Receipt");
                // The logistics button opens its screen directly, without the confirm dialog.
                actionView.setText("查看物流");
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openOrderScreen(Orders_Management_Logistics_InformationActivity.class);
                    }
                });
                break;
            case 3:
                // Evaluation and buy-again bypass ActionClickListener, so neither asks for
                // confirmation.
                actionButton.setText("去评价");
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openOrderScreen(Orders_Management_Evaluation_FillingActivity.class);
                    }
                });
                actionView.setText("再来一单");
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyAgain();
                    }
                });
                break;
            case 12:
                // Pre-sale balance due. payOrder later charges balancePayment instead of payAmount
                // for this action.
                setAction(actionButton, "付尾款", "Pay_PreSale");
                actionView.setVisibility(View.GONE);
                break;
            case 8:
                // 退款关闭的订单不能删除, 如列表 (OrderActionClickListener) 只看物流
                actionButton.setText("查看物流");
                actionButton.setOnClickListener(v -> openOrderScreen(Orders_Management_Logistics_InformationActivity.class));
                actionView.setVisibility(View.GONE);
                break;
            default:
                // Covers status 4 and every code not matched above, all of which offer only
                // deletion.
                setAction(actionButton, "删除订单", "del");
                actionView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shared with Orders_Details_Activity. Any code without its own case, including 8, is labelled
     * closed.
     */
    static String statusName(int orderStatus) {
        switch (orderStatus) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "待评价";
            case 4:
                return "已完成";
            case 12:
                return "待付尾款";
            default:
                return "已关闭";
        }
    }

    /**
     * Replaces the button's previous listener, so reloads never stack handlers from an earlier
     * status.
     */
    private void setAction(TextView button, String text, String action) {
        button.setText(text);
        button.setOnClickListener(new ActionClickListener(action));
    }

    private void openOrderScreen(Class<?> screen) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * Sends orderId to buyAgain. The callback takes the supplierId of the first order, so
     * orderList must already hold the loaded order; the button that calls this is only wired after
     * a load.
     */
    private void buyAgain() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/buyAgain");
        request.a(params);
        ((c.b.a.e.j) request).a(new BuyAgainCallback(this, CallOfMore.class, "4", orderList.get(0).supplierId));
    }

    /**
     * 确认后执行 action (见 ContactActionClickListener)
     */
    void showConfirmDialog(String message, String action) {
        // The dialog's click listener receives this page, the dialog itself, the action and an
        // empty string, and decides what runs after confirmation.
        DialogHelper dialog = new DialogHelper();
        dialog.showMessage(context, message).setOnClickListener(new ContactActionClickListener(this, dialog, action, ""));
    }

    /**
     * 去收银台: Pay 付订单金额, Pay_PreSale 付尾款
     */
    void payOrder(String kind) {
        // Picks the amount by kind. For example, "Pay_PreSale" sends balancePayment, while "Pay"
        // or anything else sends payAmount. The kind extra is always "Franchisee".
        OrdersManagmentLDetailsNew details = orderList.get(0);
        Intent intent = new Intent(context, MyOrderpayActivity.class);
        intent.putExtra("sourceId", details.sourceId);
        intent.putExtra("orderpay", "Pay_PreSale".equals(kind) ? details.balancePayment : details.payAmount);
        intent.putExtra("kind", "Franchisee");
        startActivity(intent);
    }

    /**
     * Cancel、Receipt、Remind、del 等订单操作
     */
    void handleOrderAction(String action) {
        // The action string goes both in the request and into OrderActionCallback, which handles
        // the reply for that action.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("action", action);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/orderAction");
        request.a(params);
        ((c.b.a.e.j) request).a(new OrderActionCallback(this, context, String.class, action));
    }

    /**
     * 保存修改后的留言
     */
    void updateValue(String remark) {
        // On success the page is reloaded, so the remark label and oldValue come back from the
        // server rather than from the typed text.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("remark", remark);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/updateRemark");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogCallback<String>(context, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                refreshDetails();
            }
        });
    }

    /**
     * 订单按钮: 先确认再执行
     */
    class ActionClickListener implements View.OnClickListener {
        final String action;

        ActionClickListener(String action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // The five listed actions confirm first. Any other string is sent to the server at
            // once.
            switch (action) {
                case "Pay":
                    showConfirmDialog("确认要去付款吗？", action);
                    break;
                case "Pay_PreSale":
                    showConfirmDialog("确认要支付尾款吗", action);
                    break;
                case "Cancel":
                    showConfirmDialog("确认要取消订单？", action);
                    break;
                case "Receipt":
                    showConfirmDialog("确认已收到货物？", action);
                    break;
                case "del":
                    showConfirmDialog("确认要删除订单？", action);
                    break;
                default:
                    // Reached by "Remind" (status 1), which therefore sends without asking.
                    handleOrderAction(action);
                    break;
            }
        }
    }

    /**
     * 联系客服
     */
    class OrderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Goes through the same confirm-then-act path with the action "Service".
            showConfirmDialog("联系客服？", "Service");
        }
    }

    /**
     * 发货等操作完成后回到订单列表时持有的页面
     */
    static class DetailsWrapper {
        final OrdersDetailsActivity activity;

        DetailsWrapper(OrdersDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * 点留言: 弹出编辑框, 确定后保存
     */
    static class RemarkDialogListener implements View.OnClickListener {
        final OrdersDetailsActivity owner;

        RemarkDialogListener(OrdersDetailsActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // The editor opens prefilled with the last loaded remark.
            // OrdersDetailsRemarkClickListener receives this listener and the dialog to act on the
            // entered text.
            DialogHelper dialog = new DialogHelper();
            dialog.showEdit(owner.context, "给供应商留言", owner.oldValue, "修改留言")
                    .setOnClickListener(new OrdersDetailsRemarkClickListener(this, dialog));
        }
    }
}
