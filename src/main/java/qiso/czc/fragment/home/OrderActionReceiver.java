/*
 * Reacts to order-change broadcasts for the suppliers order fragment, and every broadcast first
 * sets Orders_Management_NewActivity.needRefresh. When orderType is -1, each boolean extra (Close,
 * Delete, Refund, Refuse, Freight) is checked in turn and may change the row at the broadcast
 * position or reload the whole list. For any other orderType, a Freight broadcast reloads the list
 * and every other broadcast removes the row at position.
 */
package qiso.czc.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.model.cn.OrdersManagmentListNew;
import qiso.czc.utils.common.DebugLog;

/**
 * 切换供应订单广播
 */
class OrderActionReceiver extends BroadcastReceiver {
    final New_Orders_Management_SuppliersFragment fragment;

    OrderActionReceiver(New_Orders_Management_SuppliersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.logError("12345", "" + fragment.orderType);
        Orders_Management_NewActivity.needRefresh = true;
        // Several flags can be true in one intent and are applied in the order below; e.g. Delete
        // followed by Refund means Refund addresses the row that moved into that position.
        if (fragment.orderType == -1) {
            // Close edits the order through the adapter's item at position and that item's parent,
            // setting status "5" on the parent rather than on fragment.orders.
            if (intent.getBooleanExtra("Close", false)) {
                Bundle bundle = intent.getExtras();
                int position = bundle.getInt("position");
                ((OrdersManagmentListNew.OrderProductlistBean) fragment.adapter.getItems().get(position)).parent.setOrderStatus("5");
                if (fragment.adapter == null) return;

                fragment.adapter.notifyDataSetChanged();

            }
            if (intent.getBooleanExtra("Delete", false)) {
                //接收本地广播删除选择的项
                Bundle bundle = intent.getExtras();
                int position = bundle.getInt("position");
                fragment.orders.remove(position);
                fragment.adapter.notifyDataSetChanged();
            }
            if (intent.getBooleanExtra("Refund", false)) {
                //接收本地广播，改变退款状态
                Bundle bundle = intent.getExtras();
                int position = bundle.getInt("position");
                fragment.orders.get(position).setOrderStatus("5");
                fragment.adapter.notifyDataSetChanged();
            }
            if (intent.getBooleanExtra("Refuse", false)) {
                //接收本地广播，改变拒绝状态
                Bundle bundle = intent.getExtras();
                int position = bundle.getInt("position");
                fragment.orders.get(position).setOrderStatus("3");
                fragment.adapter.notifyDataSetChanged();
            }
            if (intent.getBooleanExtra("Freight", false)) {
                //接收本地广播改变运费
                fragment.orders.clear();
                // Freight empties the local orders, then requestOrders(true) fetches a fresh first
                // page.
                fragment.requestOrders(true);
            }
        } else {
            if (intent.getBooleanExtra("Freight", false)) {
                //接收本地广播改变运费
                fragment.orders.clear();
                fragment.requestOrders(true);
            } else {
                Bundle bundle = intent.getExtras();
                int position = bundle.getInt("position");
                fragment.orders.remove(position);
                fragment.adapter.notifyDataSetChanged();
            }

        }

    }
}
