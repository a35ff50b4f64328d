/*
 * Loads the change-price screen from the first order in the returned list. It copies consignee,
 * mobile, time, id, freight and totals into the activity's views and calls refreshPrice. It then
 * installs an OrderChangePriceAdapter over the product list, which reports edits through the
 * activity's changeListener.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.OrderChangePriceAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.OrderChangePrice;

class OrderChangePriceCallback extends ListDialogCallback<OrderChangePrice> {
   final Orders_Management_Change_PriceActivity activity;

   OrderChangePriceCallback(Orders_Management_Change_PriceActivity activity, Context context, Class clazz) {
      super(context, clazz);
      this.activity = activity;
   }

   @Override
   public void onSuccess(List<OrderChangePrice> info_subscriber, Call call, Response response) {
      // Precondition: the list holds at least one order; only element 0 is read, and its product
      // list is also kept on the activity.
      activity.productList = info_subscriber.get(0).getOrderProductlist();
      activity.consigneeText.setText(info_subscriber.get(0).getConsignee());
      activity.mobileText.setText(info_subscriber.get(0).getMobile());
      activity.orderTimeText.setText(info_subscriber.get(0).getOrderTime());
      activity.orderIdText.setText(info_subscriber.get(0).getOrderId());
      activity.freightEdit.setText(info_subscriber.get(0).getFreight());
      // Puts the cursor after the prefilled freight, so typing extends the value.
      activity.freightEdit.setSelection(activity.freightEdit.getText().toString().length());
      activity.totalPriceText.setText("￥" + info_subscriber.get(0).getTotalPrice());
      activity.freightText.setText("￥" + info_subscriber.get(0).getFreight());
      // The final price starts out equal to the total price; refreshPrice runs after every field
      // above is set and before the adapter exists.
      activity.finalPriceText.setText("￥" + info_subscriber.get(0).getTotalPrice());
      activity.refreshPrice();
      // The adapter is built over the same product list that was just stored in productList.
      activity.adapter = new OrderChangePriceAdapter(activity.context, info_subscriber.get(0).getOrderProductlist(), activity.changeListener);
      activity.listView.setAdapter(activity.adapter);
   }
}
