/*
 * After a refund is cancelled successfully, shows a toast and posts an EventMessage to the default
 * EventBus.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;
import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

/**
 * 退款取消回调
 */
class RefundCancelCallback extends DialogCallback<String>{
    final RefundCancelDialogListener dialogListener;

    RefundCancelCallback(RefundCancelDialogListener dialogListener, Context context, Class clazz) {
        super(context, clazz);
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        ToastHelper.showToast("撤销退款成功");
        // The event carries code 120 and a null second argument, so subscribers can only tell it
        // apart by the code.
        EventBus.getDefault().post(new EventMessage(120, null));
    }
}
