/*
 * Opens the product page for a tapped line on the order detail screen. Only the first element of
 * orders is read. Its product list is indexed by the tapped position, and a group-buy id is added
 * depending on its group-buy data.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.utils.common.DateDiffUtils;
import qiso.czc.utils.common.DebugLog;

/**
 * 订单详情-点击商品
 */

class OrdersDetailsItemClickListener implements AdapterView.OnItemClickListener {
    final Orders_Details_Activity activity;
    final List orders;

    OrdersDetailsItemClickListener(Orders_Details_Activity orders_Details_Activity, List list) {
        this.activity = orders_Details_Activity;
        this.orders = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.activity, ProductActivity.class);
        DebugLog.logError("activity.Orders_Details_Activity", ((OrdersManagmentLDetailsNew) this.orders.get(0)).orderPresell);
        // Position i indexes orderProductlist of the first order, so the list view must be filled
        // from that list in the same order.
        intent.putExtra("Good_Id", ((OrdersManagmentLDetailsNew) this.orders.get(0)).orderProductlist.get(i).productId);
        // groupBuyId is added only when orderGroupBuyDTO is present and diffMillis from the
        // order's date to groupbuyActivityEndTime is above zero; a null DTO or a result of zero or
        // less opens the page without it.
        if (!(((OrdersManagmentLDetailsNew) this.orders.get(0)).orderGroupBuyDTO == null || DateDiffUtils.diffMillis(((OrdersManagmentLDetailsNew) this.orders.get(0)).date, ((OrdersManagmentLDetailsNew) this.orders.get(0)).orderGroupBuyDTO.groupbuyActivityEndTime) <= 0)) {
            intent.putExtra("groupBuyId", ((OrdersManagmentLDetailsNew) this.orders.get(0)).orderGroupBuyDTO.groupBuyId);
        }
        this.activity.startActivity(intent);
    }
}
