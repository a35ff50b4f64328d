/*
 * Receives order search results for Orders_Management_Find_Activity, stamps each order with the
 * base callback's getDate() value and passes the list to the activity's adapter setup. Refresh and
 * dialog cleanup happen in onAfter.
 */
package qiso.czc.activity.czc_version10;

import android.util.Log;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.NewOrdersManagmentList2;

class OrdersManagementCallback extends JsonListCallback<NewOrdersManagmentList2>{

  final Orders_Management_Find_Activity activity;

  OrdersManagementCallback(Orders_Management_Find_Activity activity, Class clazz) {
    super(clazz);
    this.activity = activity;
  }

  /**
   * Stops the refresh indicator and dismisses the loading dialog after every outcome.
   */
  @Override
  public void onAfter(List<NewOrdersManagmentList2> list, Exception e) {
    super.onAfter(list, e);
    activity.refreshLayout.refreshComplete();
    activity.loadingDialog.dismiss();
  }

  @Override
  public void onSuccess(List<NewOrdersManagmentList2> ordersManagment, Call call, Response response) {


    // onAfter dismisses the dialog as well, so this call only closes it earlier, before the list
    // is processed.
    activity.loadingDialog.dismiss();

    Log.i("ordersManagment.date", "ordersManagment.date=" + ordersManagment);

    for (NewOrdersManagmentList2 ordersManagmentList : ordersManagment) {
      // Every item's date field is overwritten with the same getDate() result.
      ordersManagmentList.date = getDate();
      Log.i("ordersManagmenttimefind", "ordersManagmenttimefind" + ordersManagmentList.date);
    }

    //适配器

    activity.setOrderAdapter(activity.orderListView, ordersManagment);

  }
}
