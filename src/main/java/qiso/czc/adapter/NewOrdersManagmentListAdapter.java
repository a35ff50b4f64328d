/*
 * Flattens a list of buyer orders into one row per product and binds those rows to a RecyclerView.
 * reset() rebuilds the flat list from the orders and gives each product a link back to its order;
 * every row reads order data through that link. Each row shows the order number, a status name,
 * the product line, an action button and, for unpaid orders, a payment countdown. A confirmed
 * action is posted to the server, and on success the order is changed or removed, the rows are
 * rebuilt and the list is refreshed.
 */
package qiso.czc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.activity.czc_version10.MyOrderpayActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.fragment.home.New_Orders_Management_FranchiseeFragment;
import qiso.czc.model.cn.NewOrdersManagmentList2;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DateUtil;

/**
 * 买家订单列表: 每个订单的商品一行, 行内的 position 指向 orderItems
 */
public class NewOrdersManagmentListAdapter extends RecyclerView.Adapter<NewOrdersManagmentListAdapter.ViewHolder> {

    /**
     * 订单详情打开时带的 receKind, 小于 0 表示不带
     */
    public static int receKind = -1;

    /**
     * The order list is held by reference, so adding or removing orders needs a reset() before the
     * rows match them.
     */
    final List<NewOrdersManagmentList2> orders;
    public Context context;
    /**
     * 列表所属的订单状态页
     */
    public String status;
    final String type;
    final Activity activity;
    public List<NewOrdersManagmentList2.OrderProductlistBean> orderItems = new ArrayList<>();
    /**
     * Both fields point to the same list object, so the clear and add calls in reset() show
     * through either name and through getItems().
     */
    public List<NewOrdersManagmentList2.OrderProductlistBean> orderProducts = orderItems;

    public NewOrdersManagmentListAdapter(List<NewOrdersManagmentList2> orders, Context context, String status, String type, Activity activity) {
        this.orders = orders;
        this.context = context;
        this.status = status;
        this.type = type;
        this.activity = activity;
        // Rows must exist before the first bind, so the constructor builds them at once.
        reset();
    }

    /**
     * 订单变动后重新展开成商品行
     */
    public void reset() {
        // Clearing first keeps repeated calls from duplicating rows. An order whose product list
        // is null gives no rows, and an order with three products gives three rows that share one
        // parent.
        orderItems.clear();
        for (NewOrdersManagmentList2 order : orders) {
            if (order.orderProductlist == null) {
                continue;
            }
            for (NewOrdersManagmentList2.OrderProductlistBean product : order.orderProductlist) {
                // This back link is how onBindViewHolder and the action methods reach order fields
                // from a row position.
                product.parent = order;
                orderItems.add(product);
            }
        }
    }

    public List<NewOrdersManagmentList2.OrderProductlistBean> getItems() {
        return orderItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewOrdersManagmentList2.OrderProductlistBean item = orderItems.get(position);
        NewOrdersManagmentList2 order = item.parent;
        // A null status becomes an empty string, which both switch statements below need because
        // switching on a null String throws. An empty status shows as 已关闭 with a 查看物流 button.
        String orderStatus = order.getOrderStatus() == null ? "" : order.getOrderStatus();
        holder.orderIdText.setText("订单号：" + order.orderId);
        holder.statusText.setText(statusName(orderStatus));
        holder.productText.setText(item.productName + "  " + item.productAttribute + " ×" + item.productNumber);
        // Listeners are created on each bind with the current position, so a recycled holder never
        // keeps a listener for an old row.
        holder.itemView.setOnClickListener(new OrderClickListener(this, position));
        String action = actionName(orderStatus, status);
        holder.actionButton.setVisibility(action == null ? View.GONE : View.VISIBLE);
        if (action != null) {
            holder.actionButton.setText(action);
            holder.actionButton.setOnClickListener(new OrderActionClickListener(this, position, orderStatus, status));
        }
        // 待付款的订单显示剩余支付时间
        long left = "0".equals(orderStatus) && order.expireTime != null && order.date != null
                ? DateUtil.parseDateTime(order.expireTime) - DateUtil.parseDateTime(order.date) : 0;
        holder.countdownView.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
        // The end listener is replaced before start or stop, and stop() halts any countdown a
        // recycled holder carried from another row. The remaining time is the difference of the
        // two parsed times and is counted only for status 0 with both times present; a result of
        // zero or less hides the view.
        holder.countdownView.setOnCountdownEndListener(new CountdownEndListener(this, position));
        if (left > 0) {
            holder.countdownView.start(left);
        } else {
            holder.countdownView.stop();
        }
    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    /**
     * Maps status codes to names. Any code not listed, such as "5", falls to 已关闭. The argument
     * must not be null.
     */
    static String statusName(String orderStatus) {
        switch (orderStatus) {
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
            case "12":
                return "待付尾款";
            default:
                return "已关闭";
        }
    }

    /**
     * 行按钮的文字, 与 OrderActionClickListener 的分支对应 (statusType 2、4、6 时 3 看物流, 4 删除)
     */
    static String actionName(String orderStatus, String statusType) {
        // Example: status "4" gives 删除订单 on pages 2, 4 and 6, and 查看物流 on any other page; status
        // "3" gives 查看物流 and 去评价 the same way. Codes 1, 2 and any unlisted code fall to 查看物流.
        boolean other = "2".equals(statusType) || "4".equals(statusType) || "6".equals(statusType);
        switch (orderStatus) {
            case "0":
                return "去付款";
            case "12":
                return "付尾款";
            case "3":
                return other ? "查看物流" : "去评价";
            case "4":
                return other ? "删除订单" : "查看物流";
            case "5":
            case "13":
                return "删除订单";
            default:
                return "查看物流";
        }
    }

    /**
     * 待付款(0)付全款或定金, 待付尾款(12)付尾款
     */
    public void performAction(int position) {
        NewOrdersManagmentList2 order = orderItems.get(position).parent;
        String amount;
        // The static flag is cleared first so that a true value left by an earlier deposit payment
        // does not carry over; only the deposit path sets it again.
        New_Orders_Management_FranchiseeFragment.franchiseeFlag = false;
        // Status 12 is checked before the presell type, so a status-12 order with presell 2 pays
        // the balance and leaves the flag false. A presell-2 order in any other status pays the
        // deposit, and every other order pays sourceOrderPayMent.
        if ("12".equals(order.getOrderStatus())) {
            amount = order.balancePayment;
        } else if ("2".equals(order.getOrderPresell())) {
            amount = order.earnestMoney;
            New_Orders_Management_FranchiseeFragment.franchiseeFlag = true;
        } else {
            amount = order.sourceOrderPayMent;
        }
        Intent intent = new Intent(context, MyOrderpayActivity.class);
        intent.putExtra("sourceId", order.sourceId);
        intent.putExtra("orderpay", amount);
        intent.putExtra("kind", "Franchisee");
        context.startActivity(intent);
    }

    /**
     * 确认后对订单执行 action(Delete、Cancel、Receipt…)
     */
    public void showDialog(String message, final String action, final int position) {
        final DialogHelper dialog = new DialogHelper();
        dialog.showConfirm(context, message, "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons: the dialog closes either way, and only the
                // positive button sends the action. The order is looked up from the position at
                // the moment the button is pressed.
                dialog.dismiss();
                if (v.getId() == R.id.positive_btn) {
                    postAction(action, orderItems.get(position).parent);
                }
            }
        });
    }

    private void postAction(final String action, final NewOrdersManagmentList2 order) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", order.orderId);
        params.put("action", action);
        // Sends orderId and action to order/v41/orderAction and hands the reply to the
        // DialogCallback below.
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/orderAction");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogCallback<String>(context, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Delete removes the whole order and with it all of its product rows, Receipt
                // moves the order to status 3 and Cancel to status 5; any other action changes
                // nothing locally. reset() must run before notifyDataSetChanged() because rows are
                // derived from orders, and without it a deleted order's products would still be
                // listed.
                if ("Delete".equals(action)) {
                    orders.remove(order);
                } else if ("Receipt".equals(action)) {
                    order.setOrderStatus("3");
                } else if ("Cancel".equals(action)) {
                    order.setOrderStatus("5");
                }
                reset();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up the five row views once per holder so that binds do not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView orderIdText;
        final TextView statusText;
        final TextView productText;
        final TextView actionButton;
        final CountdownView countdownView;

        ViewHolder(View view) {
            super(view);
            orderIdText = (TextView) view.findViewById(R.id.order_row_id);
            statusText = (TextView) view.findViewById(R.id.order_row_status);
            productText = (TextView) view.findViewById(R.id.order_row_product);
            actionButton = (TextView) view.findViewById(R.id.order_row_action);
            countdownView = (CountdownView) view.findViewById(R.id.order_row_countdown);
        }
    }
}
