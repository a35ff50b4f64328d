/*
 * When the request to extend the receipt time succeeds, shows a success toast. It then posts an
 * EventMessage with code 3 and no payload on the default EventBus, for subscribers that handle
 * that code.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;

import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

class DelayReceiptCallback extends DialogCallback<String> {
    final DelayReceiptClickListener owner;

    DelayReceiptCallback(DelayReceiptClickListener listener, Context activity, Class clazz) {
        super(activity, clazz);
        this.owner = listener;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        ToastHelper.showToast("延长收货时间成功");
        EventBus.getDefault().post(new EventMessage(3, null));
    }
}
