/*
 * Completes an order action after the server confirms it. The action string is first mapped to a
 * numeric code, and the code then picks the follow-up: most actions close the top two screens and
 * reopen order management, a reminder only shows a toast, and an unknown action reloads the
 * current order details.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import api.callback.DialogCallback;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;

class OrdersActionCallback extends DialogCallback<String> {
  final String action;

  final Orders_Details_Activity activity;

  OrdersActionCallback(Orders_Details_Activity activity, Context context, Class clazz, String action) {
    super(context, clazz);
    this.activity = activity;
    this.action = action;
  }

  @Override
  public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
    Intent intent = new Intent();
    Message.obtain();
    int type;
    // A null action throws NullPointerException here, since a string switch calls hashCode.
    switch (this.action) {
      case "Refund":
        type = 5;
        break;
      case "Remind":
        type = 3;
        break;
      case "Receipt":
        type = 2;
        break;
      case "del":
        type = 4;
        break;
      case "Close":
        type = 1;
        break;
      case "Cancel":
        type = 0;
        break;
      default:
        type = -1;
        break;
    }
    // Refund and Close both open management with sign 6 and Receipt with sign 5; Cancel and del
    // open it with no sign extra.
    switch (type) {
      case 0:
        // Example: action "Cancel" maps to 0, so the top two activities finish and order
        // management starts with no extras.
        ActivityManager.finishTop(2);
        this.activity.startActivity(new Intent(this.activity.context, Orders_Management_NewActivity.class));
        return;
      case 1:
        ActivityManager.finishTop(2);
        intent.setClass(this.activity.context, Orders_Management_NewActivity.class);
        intent.putExtra("sign", 6);
        this.activity.startActivity(intent);
        return;
      case 2:
        ActivityManager.finishTop(2);
        intent.setClass(this.activity.context, Orders_Management_NewActivity.class);
        intent.putExtra("sign", 5);
        this.activity.startActivity(intent);
        return;
      case 3:
        ToastHelper.showToast(this.activity, "已提醒供应商发货");
        return;
      case 4:
        ActivityManager.finishTop(2);
        this.activity.startActivity(new Intent(this.activity.context, Orders_Management_NewActivity.class));
        return;
      case 5:
        ActivityManager.finishTop(2);
        intent.setClass(this.activity.context, Orders_Management_NewActivity.class);
        intent.putExtra("sign", 6);
        this.activity.startActivity(intent);
        return;
      default:
        // Reached for any action not listed above; this screen stays open and refreshes its data.
        this.activity.loadOrderDetails();
        return;
    }
  }
}
