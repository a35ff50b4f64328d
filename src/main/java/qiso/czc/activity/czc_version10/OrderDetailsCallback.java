/*
 * Takes one order-detail reply and wraps it in a one-item list stored on the activity. It links
 * each product back to its order and stamps a date. It then fills the order, receiver, price,
 * product and button sections, and finally copies the delay-delivery flag and supplier id onto the
 * activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import api.callback.DialogCallback;
import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.utils.common.DebugLog;

/**
 * 订单详情回调
 */
class OrderDetailsCallback extends DialogCallback<OrdersManagmentLDetailsNew> {
    final Orders_Details_Activity activity;

    OrderDetailsCallback(Orders_Details_Activity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrdersManagmentLDetailsNew ordersManagmentLDetailsNew, okhttp3.Call call, okhttp3.Response response) {
        // The bind methods take a list, so the single order is wrapped, and index 0 is always that
        // order.
        List<OrdersManagmentLDetailsNew> ordersManagmentLDetailsNewList = new ArrayList<>();
        ordersManagmentLDetailsNewList.add(ordersManagmentLDetailsNew);
        activity.orderList = ordersManagmentLDetailsNewList;
        List<OrdersManagmentLDetailsNew.OrderProductlistBean> orderProductlist = ordersManagmentLDetailsNewList.get(0).orderProductlist;


        // Each product gets a reference to its parent order, so product rows can read order-level
        // fields.
        for (OrdersManagmentLDetailsNew.OrderProductlistBean bean : orderProductlist) {
            bean.parent = ordersManagmentLDetailsNewList.get(0);
        }


        for (OrdersManagmentLDetailsNew merchantsBean : ordersManagmentLDetailsNewList) {
            // Every order in the list gets the value of getDate(); here that is just the one
            // order.
            merchantsBean.date = getDate();
        }
        DebugLog.logError("activity.Orders_Details_Activity", response.toString());
        // The sections are bound in this order, and the delay flag and supplier id are set only
        // after all of them.
        activity.bindOrderInfo(ordersManagmentLDetailsNewList);
        activity.bindReceiverInfo(ordersManagmentLDetailsNewList);
        activity.bindPriceInfo(ordersManagmentLDetailsNewList);
        activity.bindProductList(ordersManagmentLDetailsNewList);
        DebugLog.logError("dssdfgess", orderProductlist);
        activity.bindBottomButtons(ordersManagmentLDetailsNewList);
        activity.delayDelivery = ordersManagmentLDetailsNewList.get(0).delayDelivery;
        activity.supplierId = ordersManagmentLDetailsNewList.get(0).supplierId;
    }
}
