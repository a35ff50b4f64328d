/*
 * Loads the refund order list. On success it dismisses the loading dialog, stamps each order with
 * getDate and passes the list to showOrders. onAfter ends the pull-to-refresh and dismisses the
 * dialog again.
 */
package qiso.czc.activity.czc_version10;

import android.util.Log;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.model.cn.OrdersManagmentListNew;
import api.callback.JsonListCallback;

class RefundAfterOrdersCallback extends JsonListCallback<OrdersManagmentListNew> {
    final RefundAfterActivity activity;

    RefundAfterOrdersCallback(RefundAfterActivity refundAfterActivity, Class cls) {
        super(cls);
        this.activity = refundAfterActivity;
    }

    @Override
    public void onAfter(List<OrdersManagmentListNew> list, Exception exception) {
        // The base onAfter runs first, then the refresh indicator and the dialog are cleared.
        super.onAfter(list, exception);
        this.activity.refreshList.onRefreshComplete();
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(List<OrdersManagmentListNew> list, Call call, Response response) {
        this.activity.loadingDialog.dismiss();
        for (OrdersManagmentListNew ordersManagmentListNew : list) {
            // Every order in the batch gets the same getDate value from the base callback.
            ordersManagmentListNew.date = getDate();
        }
        this.activity.showOrders(list);
        Log.i("ordersManagmentListNews", "ordersManagmentListNews=" + list);
    }
}
