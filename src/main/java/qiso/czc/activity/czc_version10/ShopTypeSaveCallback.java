/*
 * Confirms a saved shop type with a toast. The screen stays open and the reply text is not used.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.utils.common.ToastHelper;

/**
 * 店铺类型保存
 */
class ShopTypeSaveCallback extends DialogCallback<String> {
    final User_Set_Store_newInformationActivity activity;

    ShopTypeSaveCallback(User_Set_Store_newInformationActivity activity, Context context) {
        // String.class is fixed here, so callers pass only the activity and the context.
        super(context, String.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showToast("保存成功");
    }
}
