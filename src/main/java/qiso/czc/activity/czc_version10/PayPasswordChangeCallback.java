/*
 * Handles the reply to a pay password change. A null body gets a try-again toast. "true" shows
 * success and closes the edit screen. Any other string shows a failure toast and keeps the screen
 * open.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

class PayPasswordChangeCallback extends DialogCallback<String> {

    final User_Set_PayPassword_Security_EditActivity activity;

    PayPasswordChangeCallback(User_Set_PayPassword_Security_EditActivity activity, Context context, Class cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        // Checking null first means equals below never runs on a null body.
        if (s == null) {
            ToastHelper.showToast("返回数据有误,请稍后再试");
            return;
        }
        if (s.equals("true")) {
            ToastHelper.showToast("支付密码修改成功");
            activity.finish();
        } else {
            ToastHelper.showToast("支付密码修改失败");
        }

    }

}
