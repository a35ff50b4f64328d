/*
 * After a successful deliver request, shows a success toast, posts an event message with action 4
 * on the default EventBus and then finishes the delivery screen; the response string itself is not
 * read.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;
import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

class RefundDeliverSuccessCallback extends DialogCallback<String> {
    final MyRefundDeliverGoodsActivity activity;

    RefundDeliverSuccessCallback(MyRefundDeliverGoodsActivity activity, Context context, Class clazz){
        super(context,clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        ToastHelper.showToast("发货成功");
        /**通知订单管理页面刷新 action=4*/
        EventBus.getDefault().post(new EventMessage(4, null));
        activity.finish();
    }
}
