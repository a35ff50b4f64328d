/*
 * On a successful address submission, shows a success toast, broadcasts EventMessage code 1 on the
 * default EventBus, then closes the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

/**
 * 提交退货地址
 */
class SubmitAddressCallback extends DialogCallback<String> {
    final MyRefundSelectBackGoodAddressActivity activity;

    SubmitAddressCallback(MyRefundSelectBackGoodAddressActivity activity,Context ctx, Class<String> tClass) {
        super(ctx,tClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String datas, Call call, Response response) {
        ToastHelper.showToast("提交成功");
        // Posting before finish lets other subscribers react to code 1; the payload is null.
        EventBus.getDefault().post(new EventMessage(1, null));
        activity.finish();
    }
}
