/*
 * Loads the available payment modes for an order and shows them in a vertical RecyclerView, with
 * item clicks going to PayModeItemClickListener.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.OrderPayListAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.OrderPayList;

class MyOrderPayLoadCallback extends ListDialogCallback<OrderPayList> {
  final MyOrderpayActivity activity;

  MyOrderPayLoadCallback(MyOrderpayActivity activity, Context context, Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(List<OrderPayList> orderList, Call call, Response response) {
    // A null list leaves the RecyclerView without a layout manager or adapter.
    if (orderList == null) {
      return;
    }
    // Items are appended, so modes already in payList are kept.
    for (int i = 0; i < orderList.size(); i++) {
      // 使用add方法把对象添加到paylist里面去
      activity.payList.add(orderList.get(i));
    }

    // The layout manager is set before the adapter; the adapter is also handed activity.orderInfo
    // and activity.orderExtra.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.context, LinearLayoutManager.VERTICAL, false);
    activity.order_activity_pay_RecyclerView.setLayoutManager(linearLayoutManager);
    activity.payAdapter = new OrderPayListAdapter(activity.context, R.layout.order_pay_mode, activity.payList, activity.orderInfo, activity.orderExtra);
    activity.order_activity_pay_RecyclerView.setAdapter(activity.payAdapter);
    // The click listener goes on the newly built adapter, so a later load replaces it along with
    // the adapter.
    activity.payAdapter.setOnItemClickListener(new PayModeItemClickListener(this));
  }
}
