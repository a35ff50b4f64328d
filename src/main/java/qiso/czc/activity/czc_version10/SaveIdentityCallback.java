/*
 * After a successful save, shows a toast and finishes the edit screen with RESULT_OK, handing back
 * the entered ID number.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.utils.common.ToastHelper;

/**
 * 身份证信息保存成功：把身份证号作为 identity_id 返回给确认订单页并关闭。
 */
class SaveIdentityCallback extends DialogCallback<String> {
    final IdentityCompileActivity activity;

    SaveIdentityCallback(IdentityCompileActivity activity, Context context, Class<String> cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, Call call, Response response) {
        ToastHelper.showToast("保存成功");
        Intent intent = new Intent();
        // The value comes from the input field, trimmed, and not from the server reply, which is
        // ignored; the caller reads it under identity_id in onActivityResult.
        intent.putExtra("identity_id", activity.idEt.getText().toString().trim());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
