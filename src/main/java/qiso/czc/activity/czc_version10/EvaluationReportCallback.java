/*
 * Parses an evaluation-submit reply into Shop_Date and acts on its status. Status 0 shows a
 * thank-you toast, calls ActivityManager.finishTop(2), opens the filling screen for the same order
 * and sets the static isEvaluated flag. Status 2 shows a long toast saying emoji evaluations are
 * not supported, and any other status does nothing.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;

import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Shop_Date;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;

class EvaluationReportCallback extends DialogStringCallback {
    final Orders_Management_Evaluation_ReportActivity activity;

    EvaluationReportCallback(Orders_Management_Evaluation_ReportActivity activity, android.content.Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        Shop_Date response1 = new com.google.gson.Gson().fromJson(s, (Class<Shop_Date>) Shop_Date.class);

        if (response1.getStatus().equals("0")) {
            ToastHelper.showToast(activity.context, "感谢您的评价");
            ActivityManager.finishTop(2);
            Intent intent = new Intent(activity.context,
                    Orders_Management_Evaluation_FillingActivity.class);
            // The orderId is taken from this activity's own intent, so the next screen gets the
            // same order.
            intent.putExtra("orderId", activity.getIntent()
                    .getStringExtra("orderId"));
            activity.startActivity(intent);
            Orders_Management_Evaluation_ReportActivity.isEvaluated = true;
        } else if (response1.getStatus()
                .equals("2")) {
            ToastHelper.showLongToast(activity.context, "暂不支持表情评价");
        }
    }
}
