/*
 * Parses the refund reply with Gson into Information_Date_Top. A return code of "SUCCESS" or "0"
 * counts as accepted: it calls ActivityManager.finishTop(2) and opens
 * Orders_Management_NewActivity with the extra "sign" set to 4. Any other code shows a toast
 * saying the order was already refunded or to contact customer service.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;

class OrdersRefundCallback extends DialogStringCallback {
    final Orders_Management_Application_for_RefundActivity activity;

    OrdersRefundCallback(Orders_Management_Application_for_RefundActivity orders_Management_Application_for_RefundActivity, Context context) {
        super(context);
        this.activity = orders_Management_Application_for_RefundActivity;
    }

    @Override
    public void onSuccess(String s, Call arg1, Response arg2) {
        Information_Date_Top information = new Gson().fromJson(s, Information_Date_Top.class);
        if (information.getReturn_code().equals("SUCCESS") || information.getReturn_code().equals("0")) {
            ActivityManager.finishTop(2);
            Intent intent = new Intent(this.activity.context, Orders_Management_NewActivity.class);
            intent.putExtra("sign", 4);
            this.activity.startActivity(intent);
            return;
        }
        ToastHelper.showToast(this.activity.context, "订单已申请过退款或其他情况!详情请咨询客服");
    }
}
