/*
 * Success handler for the delivery request: it shows "发货成功" and posts EventMessage(4, null) on the
 * default EventBus, and leaves every other callback to DialogCallback.
 */
package qiso.czc.adapter;

import android.content.Context;

import de.greenrobot.event.EventBus;

import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

/**
 * 卖家发货成功后通知列表刷新(EventMessage 4)
 */
class DeliverGoodsCallback extends DialogCallback<String> {
    final DeliverGoodsListener owner;

    DeliverGoodsCallback(DeliverGoodsListener owner, Context context, Class clazz) {
        super(context, clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
        ToastHelper.showToast("发货成功");
        EventBus.getDefault().post(new EventMessage(4, null));
    }
}
