/*
 * Finishes the refund remark screen once the request succeeds, shows a success toast, and posts an
 * EventMessage with code 120 and no payload for subscribers.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;
import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

class RefundRemarkCallback extends DialogCallback<String> {

    final MyRefundRemarkActivity activity;

    RefundRemarkCallback(MyRefundRemarkActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        // The response string is ignored; only success matters here.
        activity.finish();
        ToastHelper.showToast("提交成功");
        EventBus.getDefault().post(new EventMessage(120, null));
    }
}
