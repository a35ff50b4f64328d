/*
 * Fills the refund detail views from one WhereaboutsMoney result: a label formatted around
 * refundMethod, the refundDate text, and refundFee followed by the 元 suffix. A null result shows
 * an error toast and leaves the three text views untouched.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.model.cn.WhereaboutsMoney;
import qiso.czc.utils.common.ToastHelper;

class MyRefundMoneyCallback extends DialogCallback<WhereaboutsMoney> {
    final MyRefundMoneyGoActivity activity;

    MyRefundMoneyCallback(MyRefundMoneyGoActivity myRefundMoneyGoActivity, Context context, Class mClass) {
        super(context, mClass);
        this.activity = myRefundMoneyGoActivity;
    }

    @Override
    public void onSuccess(WhereaboutsMoney bean, Call call, Response response) {
        if (bean == null) {
            ToastHelper.showToast("数据发生异常,请稍后再试");
            return;
        }
        this.activity.nameTv.setText(String.format("退回%s余额", new Object[]{bean.refundMethod}));
        this.activity.dateTv.setText(bean.refundDate);
        this.activity.moneyTv.setText(bean.refundFee + "元");
    }
}
