/*
 * Receives the button states for a refund detail and hands its buttonList to showButtons.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.model.cn.RefundButtonList;
import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

/**
 * 我的退款--退款详情--订单按钮状态
 */

class RefundButtonListCallback extends DialogCallback<RefundButtonList> {
    final MyRefundDetailActivity activity;

    RefundButtonListCallback(MyRefundDetailActivity myRefundDetailActivity, Context context, Class cls) {
        super(context, cls);
        this.activity = myRefundDetailActivity;
    }

    @Override
    public void onSuccess(RefundButtonList refundButtonList, Call call, Response response) {
        // A null result shows the busy message through ToastHelper.showToast and leaves the
        // buttons untouched.
        if (refundButtonList == null) {
            ToastHelper.showToast("系统繁忙,请稍后再试");
        } else {
            // buttonList is passed as received; a non-null result with a null or empty list still
            // reaches showButtons.
            this.activity.showButtons(refundButtonList.buttonList);
        }
    }
}
