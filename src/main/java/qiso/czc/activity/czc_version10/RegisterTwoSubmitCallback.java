/*
 * Handles the reply to the second registration step. When the server code is SUCCESS, it opens the
 * shop-photo screen and closes this one; otherwise it shows the server's message as a toast.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.utils.common.ToastHelper;

/**
 * 注册第二步提交成功：进入上传门店照片
 */
class RegisterTwoSubmitCallback extends DialogCallback<CompletionData> {
    final NewRegisterTwoActivity activity;

    RegisterTwoSubmitCallback(NewRegisterTwoActivity activity, Context context, Class<CompletionData> cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CompletionData data, Call call, Response response) {
        if (getCode().equals("SUCCESS")) {
            Intent intent = new Intent(activity.context, NewRegisterThreeActivity.class);
            intent.putExtra("TwoRegister", "yes");
            // The login phone is copied from the intent that opened this screen, so the next step
            // gets the same number. Finishing afterwards stops Back from returning to the
            // submitted form.
            intent.putExtra("loginphone", activity.getIntent().getStringExtra("loginphone"));
            intent.putExtra("sign", "1");
            activity.startActivity(intent);
            activity.finish();
        } else {
            ToastHelper.showToast(getMsg());
        }
    }
}
