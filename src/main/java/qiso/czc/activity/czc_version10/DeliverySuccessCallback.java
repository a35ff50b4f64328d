/*
 * On a successful ship request it shows a success toast and posts EventMessage code 4 on the
 * default EventBus, so subscribers can react. The reply string itself is not read.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;
import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

 class DeliverySuccessCallback extends DialogCallback<String> {
     final RefundDeliverListener listener;

     DeliverySuccessCallback(RefundDeliverListener listener, Context context, Class clazz) {
         super(context, clazz);
         this.listener = listener;
     }

     @Override public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
         ToastHelper.showToast("发货成功");
         EventBus.getDefault().post(new EventMessage(4, null));
     }
 }
