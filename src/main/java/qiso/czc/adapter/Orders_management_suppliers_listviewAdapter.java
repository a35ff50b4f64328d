/*
 * Flattens a list of orders into one row per product for a seller's order list and links each
 * product back to its order through parent. reset rebuilds the flat list, and notifyDataSetChanged
 * calls reset first, so callers change orders and then simply notify. Each row shows the order
 * number, a status label from NewOrdersManagmentListAdapter.statusName and the product line. Rows
 * hide the action and countdown views and open Orders_Details_Activity for their order when
 * tapped.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import qiso.czc.activity.czc_version10.Orders_Details_Activity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.OrdersManagmentListNew;

/**
 * 卖家订单列表: 每个订单的商品一行
 */
public class Orders_management_suppliers_listviewAdapter extends BaseAdapter {

    /**
     * 已延长收货时间的订单
     */
    public static Set<String> selectedKeys = new HashSet<>();

    final FragmentManager fragmentManager;
    final List<OrdersManagmentListNew> orders;
    final int status;
    final int orderType;
    /**
     * Derived from orders and cleared and refilled by every reset, so edits made to it directly
     * are lost.
     */
    final List<OrdersManagmentListNew.OrderProductlistBean> items = new ArrayList<>();

    public Orders_management_suppliers_listviewAdapter(FragmentManager fragmentManager, List<OrdersManagmentListNew> orders, int status, int orderType) {
        this.fragmentManager = fragmentManager;
        this.orders = orders;
        this.status = status;
        this.orderType = orderType;
        // Fills items before the list first asks for a count.
        reset();
    }

    /**
     * 订单变动后重新展开成商品行
     */
    public void reset() {
        items.clear();
        for (OrdersManagmentListNew order : orders) {
            // An order with no product list gives no rows.
            if (order.orderProductlist == null) {
                continue;
            }
            for (OrdersManagmentListNew.OrderProductlistBean product : order.orderProductlist) {
                // Sets the back link that getView reads for the order number, status and orderId.
                // An order with three products yields three rows that share it.
                product.parent = order;
                items.add(product);
            }
        }
    }

    /**
     * Returns the live list, which the next reset empties and refills.
     */
    public List<OrdersManagmentListNew.OrderProductlistBean> getItems() {
        return items;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilding before the base call keeps getCount in step with orders.
        reset();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list_row, parent, false);
        }
        OrdersManagmentListNew order = items.get(position).parent;
        // A null status is passed on as an empty string.
        String orderStatus = order.getOrderStatus() == null ? "" : order.getOrderStatus();
        ((TextView) convertView.findViewById(R.id.order_row_id)).setText("订单号：" + order.orderId);
        ((TextView) convertView.findViewById(R.id.order_row_status)).setText(NewOrdersManagmentListAdapter.statusName(orderStatus));
        // selectedKeys is static and keyed by orderId, so a mark added from any screen shows on
        // every row of that order.
        OrdersManagmentListNew.OrderProductlistBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.order_row_product)).setText(item.productName + "  " + item.productAttribute + " ×" + item.productNumber
                + (selectedKeys.contains(order.orderId) ? "  已延长收货" : ""));
        // This list has no action button or countdown. Both are hidden on every bind, recycled
        // views included.
        convertView.findViewById(R.id.order_row_action).setVisibility(View.GONE);
        convertView.findViewById(R.id.order_row_countdown).setVisibility(View.GONE);
        // Copied to a final local so the click opens the order this row showed when it was bound.
        final String orderId = order.orderId;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), Orders_Details_Activity.class).putExtra("orderId", orderId));
            }
        });
        return convertView;
    }
}
