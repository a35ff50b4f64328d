/*
 * Receives order-action broadcasts for the order list screen and updates the list or starts a
 * payment. It first flags the order management screen for refresh, then checks boolean extras in
 * turn. Delete rebuilds the adapter without that order, Receipt and Cancel change the order's
 * status and redraw, and Pay or Pay_PreSale start a payment. Each branch finds its order through
 * the position extra, mapping the adapter row to that row's parent order. Payment amount, mode and
 * source order id are written to activity fields for the payment flow.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qiso.czc.adapter.NewOrdersManagmentListAdapter;
import qiso.czc.model.cn.NewOrdersManagmentList2;
import qiso.czc.utils.common.DebugLog;

class OrderActionReceiver extends BroadcastReceiver {
  final OrderListInquireActivity activity;

  OrderActionReceiver(OrderListInquireActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // This flag is set on every broadcast, whatever action it carries.
    Orders_Management_NewActivity.needRefresh = true;
    String positionText = activity.listPosition + "";
    DebugLog.logDebug("position", positionText + "");
    if (intent.getBooleanExtra("Delete", false)) {
      int position = intent.getExtras().getInt("position");
      // Adapter rows are product entries, so the row's parent order is what gets removed from
      // orderList.
      NewOrdersManagmentList2 newOrdersManagmentList2 = ((NewOrdersManagmentList2.OrderProductlistBean) activity.adapter
          .getItems().get(position)).parent;
      DebugLog.logError("gffggffgsfd", position);
      activity.orderList.remove(newOrdersManagmentList2);
      if (activity.adapter == null) {
        return;
      }
      // A new adapter is built and set instead of notifying the old one, and the removed position
      // is passed to it as text.
      activity.adapter = new NewOrdersManagmentListAdapter(
          activity.orderList, activity.context, position + "",
          "1", activity);
      activity.orderListSaleRecyclerView.setAdapter(activity.adapter);
    }

    if (intent.getBooleanExtra("Receipt", false)) {
      // 收到货物广播,更新其order的状态
      int position = intent.getExtras().getInt("position");
      ((NewOrdersManagmentList2.OrderProductlistBean) activity.adapter.getItems().get(position)).parent
          .setOrderStatus("3");
      DebugLog.logError("gssdfd", "fgfdgffg");
      if (activity.adapter == null) {
        return;
      }
      activity.adapter.notifyDataSetChanged();
    }

    // The payment and down extras are read on every broadcast, and a missing key gives 0.
    activity.paymentType = intent.getExtras().getInt("payment");
    activity.downType = intent.getExtras().getInt("down");
    if (intent.getBooleanExtra("Cancel", false)) {

      int position = intent.getExtras().getInt("position");
      // 交易取消
      ((NewOrdersManagmentList2.OrderProductlistBean) activity.adapter.getItems().get(position)).parent
          .setOrderStatus("5");
      if (activity.adapter == null) {
        return;
      }
      activity.adapter.notifyDataSetChanged();
    }

    if (intent.getBooleanExtra("Pay", false)) {

      int position = intent.getExtras().getInt("position");
      NewOrdersManagmentList2 newOrdersManagmentList2 = ((NewOrdersManagmentList2.OrderProductlistBean) activity.adapter
          .getItems().get(position)).parent;
      // 记录当前要支付的OrderId
      activity.sourceOrderId = newOrdersManagmentList2.sourceId;
      // Presell type 2 pays the earnest money with payMode 2, and any other value pays the full
      // order payment with payMode 1. Both branches pass -1 as the first argument.
      if (newOrdersManagmentList2.getOrderPresell().equals("2")) {
        // 定金支付
        activity.payMode = 2;
        activity.payAmount = newOrdersManagmentList2.earnestMoney;
        OrderListInquireActivity.isPresell = true;
        activity.startPayment(-1, newOrdersManagmentList2.sourceId, activity.payAmount);

      } else {
        // 正常支付
        activity.payMode = 1;
        activity.payAmount = newOrdersManagmentList2.sourceOrderPayMent;
        OrderListInquireActivity.isPresell = false;
        activity.startPayment(-1, newOrdersManagmentList2.sourceId, activity.payAmount);
      }
    } else if (intent.getBooleanExtra("Pay_PreSale", false)) {
      int position = intent.getExtras().getInt("position");
      NewOrdersManagmentList2 newOrdersManagmentList2 = ((NewOrdersManagmentList2.OrderProductlistBean) activity.adapter
          .getItems().get(position)).parent;

      DebugLog.logError("asdsdsaas", intent.getExtras().getInt("position"));
      OrderListInquireActivity.isPresell = false;
      activity.payAmount = newOrdersManagmentList2.balancePayment;
      // The balance payment passes the first product's id together with both orderId and sourceId.
      activity.startPayment(newOrdersManagmentList2.orderProductlist.get(0).productId,
          newOrdersManagmentList2.orderId, newOrdersManagmentList2.sourceId, activity.payAmount);
      // payMode 22 is assigned after startPayment returns, whereas the Pay branch assigns its mode
      // before the call.
      activity.payMode = 22;
    }
  }
}
