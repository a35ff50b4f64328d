/*
 * Ends registration once the shop photos are accepted: shows a toast, opens the login screen and
 * closes the photo screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import api.callback.DialogStringCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.utils.common.ToastHelper;

/**
 * 门店照片提交成功：回到登录页
 */
class ShopImagesSubmitCallback extends DialogStringCallback {
    final NewRegisterThreeActivity activity;

    ShopImagesSubmitCallback(NewRegisterThreeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, Call call, Response response) {
        ToastHelper.showToast("门店照片已提交");
        // Finishing keeps Back from returning to the submitted photo step; the reply text is
        // ignored.
        activity.startActivity(new Intent(activity.context, NewMember_Login_Activity.class));
        activity.finish();
    }
}
