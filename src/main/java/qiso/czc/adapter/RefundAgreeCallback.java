/*
 * On a successful refund-agree reply, shows a confirmation toast and posts an EventMessage with
 * code 2 and no payload on the default EventBus for any subscriber to act on. Errors are left to
 * the DialogCallback base class.
 */
package qiso.czc.adapter;

import android.content.Context;

import de.greenrobot.event.EventBus;
import qiso.czc.event.EventMessage;
import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

class RefundAgreeCallback extends DialogCallback<String> {
    final RefundAgreeListener owner;

    RefundAgreeCallback(RefundAgreeListener owner, Context context, Class clazz) {
        super(context, clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result, okhttp3.Call paramg, okhttp3.Response paramQ) {
        ToastHelper.showToast("提交成功");
        EventBus.getDefault().post(new EventMessage(2,null));
    }
}
