/*
 * On a successful refund service submission it closes the activity, shows a success toast and
 * posts an EventBus message with code 120 and no payload.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

class RefundServiceSubmitCallback extends DialogCallback<String> {
    final MyRefundServiceActivity activity;

    RefundServiceSubmitCallback(MyRefundServiceActivity activity, Context activity2, Class class1) {
        super(activity2, class1);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String string, Call call, Response response) {
        activity.finish();
        ToastHelper.showToast("提交成功");
        // Subscribers recognize this event only by code 120, since the payload is null.
        EventBus.getDefault().post(new EventMessage(120, null));
    }
}
