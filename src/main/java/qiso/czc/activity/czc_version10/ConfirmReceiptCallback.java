/*
 * Shows a success toast after the return receipt is confirmed and broadcasts event 120 so other
 * screens can react.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;

import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

/**
 * 卖家确认收到退货后刷新退款单(EventMessage 120)
 */
class ConfirmReceiptCallback extends DialogCallback<String> {
    final RefundConfirmClickListener owner;

    ConfirmReceiptCallback(RefundConfirmClickListener owner, Context context, Class clazz) {
        super(context, clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        ToastHelper.showToast("确认收货成功");
        // The event carries no payload. This callback does not touch any list itself, so any
        // refresh depends on whichever subscriber handles code 120.
        EventBus.getDefault().post(new EventMessage(120, null));
    }
}
