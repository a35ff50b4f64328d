/*
 * Opens ProductActivity for a tapped product row in an order's details. It passes the product id
 * and, when the order has a group-buy whose time check passes, the group-buy id. Only the first
 * element of orderList is ever read, and the tapped position indexes that order's product list.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.utils.common.DateDiffUtils;
import qiso.czc.utils.common.DebugLog;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrdersDetailsActivity activity;
    final List orderList;

    OrderItemClickListener(OrdersDetailsActivity ordersdetailsactivity, List list) {
        activity = ordersdetailsactivity;
        orderList = list;
    }

    @Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity.activity, ProductActivity.class);
        DebugLog.logError(activity.TAG, ((OrdersManagmentLDetailsNew) orderList.get(0)).orderPresell);
        // The list must hold at least one order, and position i must fall within the first order's
        // orderProductlist.
        intent.putExtra("Good_Id", ((OrdersManagmentLDetailsNew) orderList.get(0)).orderProductlist.get(i).productId);
        // groupBuyId is added only when orderGroupBuyDTO exists and diffMillis from the order date
        // to groupbuyActivityEndTime returns a positive value; otherwise only Good_Id is sent.
        if (((OrdersManagmentLDetailsNew) orderList.get(0)).orderGroupBuyDTO != null && DateDiffUtils.diffMillis(((OrdersManagmentLDetailsNew) orderList.get(0)).date, ((OrdersManagmentLDetailsNew) orderList.get(0)).orderGroupBuyDTO.groupbuyActivityEndTime) > 0L)
            intent.putExtra("groupBuyId", ((OrdersManagmentLDetailsNew) orderList.get(0)).orderGroupBuyDTO.groupBuyId);
        activity.startActivity(intent);
    }
}
