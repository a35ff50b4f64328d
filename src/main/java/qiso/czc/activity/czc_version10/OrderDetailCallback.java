/*
 * Fills the supplier order-detail screen from a single parsed order. The order is wrapped in a
 * one-element list and its imUserId is copied to the activity. The order's date is set from
 * getDate, and each product gets a parent link back to the order. After that, the show methods run
 * one by one, the remark is filled in when present, and loadingView is hidden.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import api.callback.JsonCallback;
import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.utils.common.DebugLog;

/**
 * Description:详情
 */

class OrderDetailCallback extends JsonCallback<OrdersManagmentLDetailsNew> { final Order_Detail_gysActivity activity;
    OrderDetailCallback(Order_Detail_gysActivity activity, Class<OrdersManagmentLDetailsNew> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrdersManagmentLDetailsNew ordersManagmentLDetailsNew, okhttp3.Call headers, okhttp3.Response response) {
        // The show methods are passed a List, so the single order is placed in a list of size one.
        List<OrdersManagmentLDetailsNew> data=new ArrayList<>();
        data.add(ordersManagmentLDetailsNew);
        List<OrdersManagmentLDetailsNew.OrderProductlistBean> dataProduct1 = data.get(0).orderProductlist;
        activity.imUserId=ordersManagmentLDetailsNew.imUserId;
        DebugLog.logError("fdgfgfgfd",activity.imUserId);
        for(OrdersManagmentLDetailsNew orders:data){
            orders.date = getDate();
        }
        // Each product holds a reference to its order after this loop, so code that sees only a
        // product can still reach the order's fields.
        for(OrdersManagmentLDetailsNew.OrderProductlistBean orders:dataProduct1){
            orders.parent = data.get(0);
        }
        DebugLog.logError("1101jgffg",ordersManagmentLDetailsNew.toString());
        activity.showOrderInfo(data);
        activity.showOrderStatus(data);
        // A null or empty remark leaves remarkText with whatever text it already had.
        if(data.get(0).remark != null && !data.get(0).remark.equals("")){

            activity.remarkText.setText(data.get(0).remark);
        }
        activity.showProducts(data);
        activity.showPriceInfo(data);
        activity.showBottomButtons(data);
        // The loading overlay is hidden only after every section has been filled.
        activity.loadingView.setVisibility(View.GONE);
    }


}
