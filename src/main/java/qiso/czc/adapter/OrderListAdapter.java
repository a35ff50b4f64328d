/*
 * Shows one row per ordered product and reaches each row's order through its parent field. Taps on
 * the action button go to OrderListActionClickListener with the status code, and taps on the order
 * number, status and product text go to OrderDetailsClickListener, RefundClickListener and
 * CheckToggleListener. Each of these gets this adapter and the row position. The action listener
 * calls pay or showConfirmDialog, and each dialog's buttons go to an ActionClickListener carrying
 * an action tag and the position. Row positions are the shared key, so checkedStates is cleared
 * whenever rows shift.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.MyOrderpayActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.OrdersManagmentListNew;
import qiso.czc.utils.common.AppConfig;

/**
 * 订单商品行 (每行一个商品, parent 是它的订单): 订单号、状态、商品, 按订单状态的操作按钮;
 * 付款先查库存, 其他操作先确认再提交. showDetails 时点商品可展开规格和数量
 */
public class OrderListAdapter extends BaseAdapter {

    /**
     * 打开订单详情时带的 receKind, -1 不带
     */
    static int receKind = -1;

    /**
     * Rows in display order, and several rows can share one parent order. The list belongs to the
     * caller and is changed in place by updateData and updateStatus.
     */
    final List<OrdersManagmentListNew.OrderProductlistBean> orderItems;
    final Context context;
    final String mode;
    final boolean showDetails;
    /**
     * Keyed by row position. True expands that row's product text when showDetails is set, and
     * getView fills in false for positions not yet seen.
     */
    final Map<Integer, Boolean> checkedStates = new HashMap<>();
    final OrdersNavigationHolder listener;
    /**
     * All four hold the same endpoint. performAction sends the action name as a parameter, and
     * that parameter is what tells the requests apart.
     */
    final String cancelAction = AppConfig.apiBaseUrl + "order/v41/orderAction";
    final String deleteAction = AppConfig.apiBaseUrl + "order/v41/orderAction";
    final String receiptAction = AppConfig.apiBaseUrl + "order/v41/orderAction";
    final String remindAction = AppConfig.apiBaseUrl + "order/v41/orderAction";

    public OrderListAdapter(List<OrdersManagmentListNew.OrderProductlistBean> orderItems, Context context, String mode, boolean showDetails) {
        this.orderItems = orderItems;
        this.context = context;
        this.mode = mode;
        this.showDetails = showDetails;
        // 退款订单页(RefundAfterActivity)不是 ActivityBase, 它的订单不用付款
        this.listener = context instanceof ActivityBase ? new OrdersNavigationHolder((ActivityBase) context) : null;
    }

    /**
     * Copies items into the existing list instead of replacing the reference. It clears
     * checkedStates because the old positions no longer match the new rows.
     */
    public void updateData(List<OrdersManagmentListNew.OrderProductlistBean> items) {
        orderItems.clear();
        orderItems.addAll(items);
        checkedStates.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderItems.size();
    }

    @Override
    public Object getItem(int position) {
        return orderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their views, so every text and listener below is set again on each
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list_row, parent, false);
        }
        OrdersManagmentListNew.OrderProductlistBean item = orderItems.get(position);
        if (!checkedStates.containsKey(position)) {
            checkedStates.put(position, false);
        }
        ((TextView) convertView.findViewById(R.id.order_row_id)).setText("订单号：" + item.parent.orderId);
        ((TextView) convertView.findViewById(R.id.order_row_status)).setText(statusName(item.parent.getOrderStatus()));
        TextView productText = (TextView) convertView.findViewById(R.id.order_row_product);
        // Example: with showDetails true and a checked row, name "T恤", attribute "白", price 59 and
        // number 2 show "T恤" and then "白  ￥59 x2" on a second line. In every other case only the
        // name shows.
        boolean open = showDetails && checkedStates.get(position);
        productText.setText(open ? item.productName + "\n" + item.productAttribute + "  ￥" + item.productPrice + " x" + item.productNumber : item.productName);
        // Passing null when showDetails is off clears a toggle listener left on a recycled view.
        productText.setOnClickListener(showDetails ? new CheckToggleListener(this, position) : null);
        convertView.findViewById(R.id.order_row_id).setOnClickListener(new OrderDetailsClickListener(this, position));
        TextView actionText = (TextView) convertView.findViewById(R.id.order_row_action);
        String status = item.parent.getOrderStatus();
        actionText.setText(actionName(status));
        // A switch on a null String throws NullPointerException, so a null status is passed as "",
        // which the action listener handles in its delete branch.
        actionText.setOnClickListener(new OrderListActionClickListener(this, position, status == null ? "" : status));
        convertView.findViewById(R.id.order_row_status).setOnClickListener(new RefundClickListener(this, position));
        return convertView;
    }

    /**
     * Maps a status code to its label. Null gives an empty label, and any unlisted code, such as
     * "5", reads "已关闭".
     */
    static String statusName(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "0":
                return "待付款";
            case "1":
                return "待发货";
            case "2":
                return "待收货";
            case "3":
                return "待评价";
            case "4":
                return "已完成";
            case "6":
            case "7":
            case "8":
                return "退款";
            case "12":
                return "待付尾款";
            default:
                return "已关闭";
        }
    }

    /**
     * Gives the button label for the codes the action listener switches on. Null, "6", "7" and
     * unlisted codes read "删除订单", matching that listener's default branch.
     */
    static String actionName(String status) {
        if (status == null) {
            return "删除订单";
        }
        switch (status) {
            case "0":
                return "去付款";
            case "1":
                return "提醒发货";
            case "2":
                return "确认收货";
            case "3":
                return "去评价";
            case "4":
                return "查看物流";
            case "8":
                return "退款去向";
            case "12":
                return "付尾款";
            default:
                return "删除订单";
        }
    }

    /**
     * 付款前先查商品是否下架或缺货, 通过后再确认 (见 PayCheckCallback)
     */
    void pay(int position, OrdersNavigationHolder holder) {
        // Sends orderId to checkOrderPay, and PayCheckCallback gets the holder's activity and the
        // position. holder must be non-null, and listener is null when the context is not an
        // ActivityBase.
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/checkOrderPay");
        request.b("orderId", orderItems.get(position).parent.orderId);
        ((c.b.a.e.j) request).a(new PayCheckCallback(this, holder.activity, position));
    }

    void showConfirmDialog(String message, String action, int position) {
        DialogHelper dialog = new DialogHelper();
        // Each dialog gets its own ActionClickListener, which carries the action tag and the
        // position.
        dialog.showMessage(context, message).setOnClickListener(new ActionClickListener(this, dialog, action, position));
    }

    /**
     * 去收银台: Pay 付订单金额, Pay_PreSale 付尾款
     */
    void startPayment(String action, int position) {
        OrdersManagmentListNew order = orderItems.get(position).parent;
        // Reads listener, so this needs an adapter built with an ActivityBase context.
        Intent intent = new Intent(listener.activity.context, MyOrderpayActivity.class);
        intent.putExtra("sourceId", order.sourceId);
        // Pay_PreSale sends balancePayment; every other action, including Pay, sends payAmount.
        intent.putExtra("orderpay", "Pay_PreSale".equals(action) ? order.balancePayment : order.payAmount);
        intent.putExtra("kind", "Franchisee");
        listener.activity.startActivity(intent);
    }

    /**
     * Posts orderId and action to url. ActionResponseHandler gets the same action and position to
     * act on the reply.
     */
    void performAction(int position, String url, String action) {
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.b("orderId", orderItems.get(position).parent.orderId);
        request.b("action", action);
        ((c.b.a.e.j) request).a(new ActionResponseHandler(this, context, String.class, action, position));
    }

    /**
     * 操作成功后改本地列表: 删除/取消的订单移出, 确认收货的订单变为待评价
     */
    void updateStatus(String action, int position) {
        OrdersManagmentListNew order = orderItems.get(position).parent;
        switch (action) {
            case "Delete":
            case "Cancel":
                // Walks backwards so that removing a row never shifts an index still to be
                // visited. Example: rows for orders [A, A, B] and a delete at position 0 check i=2
                // (B, kept), then remove 1 and 0, leaving [B]. Rows match by reference to the same
                // parent object.
                for (int i = orderItems.size() - 1; i >= 0; i--) {
                    if (orderItems.get(i).parent == order) {
                        orderItems.remove(i);
                    }
                }
                // Positions have shifted, so saved expand states would apply to the wrong rows.
                checkedStates.clear();
                break;
            case "Receipt":
                // Status "3" makes the rows read 待评价 with the 去评价 button. Other actions change
                // nothing here and only redraw.
                order.setOrderStatus("3");
                break;
        }
        notifyDataSetChanged();
    }
}
