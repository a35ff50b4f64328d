/*
 * Handles the server reply to a coupon application: the body is parsed as JSON, a toast reports
 * the outcome, and the owning CouponPromptDialog is closed.
 */
package qiso.czc.customview.widget;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.PlainStringCallback;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class ApplyResultCallback extends PlainStringCallback {
    final CouponPromptDialog dialog;

    ApplyResultCallback(CouponPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        DebugLog.logError("ghffgfhgf", response);
        // All four keys must be present. A missing key or a non-JSON body throws JSONException,
        // which is only printed, so no toast appears and the dialog stays open.
        try {
            JSONObject jsonObject = new JSONObject(s);
            String status = jsonObject.getString("return_context");
            String date = jsonObject.getString("return_date");
            String code = jsonObject.getString("return_code");
            String msg = jsonObject.getString("return_msg");
            // Only the exact string "true" counts as success; otherwise the server's return_msg is
            // shown.
            if (status.equals("true")) {
                ToastHelper.showLongToast("申请成功");
            } else {
                ToastHelper.showLongToast(msg);
            }
            dialog.dismiss();
            DebugLog.logError("ghffgfhgf", status + "----" + date + "=====" + code + "wwww" + msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
