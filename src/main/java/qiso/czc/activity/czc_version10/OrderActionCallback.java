/*
 * Runs after an order action request succeeds and chooses where to go from the action string given
 * to the constructor. Most actions call ActivityManager.finishTop(2) and open the order list.
 * Remind only shows a toast, and any unknown action reloads this order's details.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import api.callback.DialogCallback;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;

class OrderActionCallback extends DialogCallback<String> {
    final OrdersDetailsActivity activity;
    final String action;
    OrderActionCallback(OrdersDetailsActivity activity, Context context, Class aClass,String action){
        super(context,aClass);
        this.activity=activity;
        this.action=action;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        Intent it = new Intent();
        // Refund and Close open the list with sign 6 and Receipt with sign 5. del and Cancel use a
        // new Intent with no sign extra. In each of these cases, finishTop(2) runs before
        // startActivity.
        switch (action) {
            case "Refund":
                ActivityManager.finishTop(2);
                it.setClass(activity.context,
                        Orders_Management_NewActivity.class);
                it.putExtra("sign", 6);
                activity.startActivity(it);
                break;
            case "del":
                ActivityManager.finishTop(2);
                activity.startActivity(new Intent(activity.context,
                        Orders_Management_NewActivity.class));
                break;
            case "Close":
                ActivityManager.finishTop(2);
                it.setClass(activity.context,
                        Orders_Management_NewActivity.class);
                it.putExtra("sign", 6);
                activity.startActivity(it);
                break;
            case "Receipt":
                ActivityManager.finishTop(2);
                it.setClass(activity.context,
                        Orders_Management_NewActivity.class);
                it.putExtra("sign", 5);
                activity.startActivity(it);
                break;
            case "Remind":
                // Remind keeps the user on this screen and does not refresh the details.
                ToastHelper.showToast(activity, "已提醒供应商发货");
                break;
            case "Cancel":
                ActivityManager.finishTop(2);
                activity.startActivity(new Intent(activity.context,
                        Orders_Management_NewActivity.class));
                break;
            // Any action string not listed above keeps this screen and calls refreshDetails to
            // reload it.
            default:
                activity.refreshDetails();
                break;
        }
    }
}
