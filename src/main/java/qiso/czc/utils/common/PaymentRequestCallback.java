/*
 * Handles the server's reply to a payment request made through AlipayHelper. A successful reply's
 * payParam goes to an AlipayPayRunnable on a new thread, which posts the Alipay result to the
 * helper's handler. The error path doubles as a success path: after the base handling, the code
 * PAYMENT_SUCCESS routes the user by buy mode. The user goes to a success screen, or gets a
 * LiveCreateEvent broadcast, or is sent to order management.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.activity.czc_version10.MyOrderpayActivity;
import qiso.czc.activity.czc_version10.My_orderActivity;
import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.activity.czc_version10.SinglePaymentSuccessfulActivity;
import qiso.czc.event.live.LiveCreateEvent;
import qiso.czc.model.cn.PayIsSuccess;

/**
 * 付款申请支持类。
 */
class PaymentRequestCallback extends DialogCallback<PayIsSuccess> {
    final AlipayHelper owner;

    PaymentRequestCallback(AlipayHelper alipayHelper, Context activity,
                           Class<PayIsSuccess> string) {
        super(activity, string);
        this.owner = alipayHelper;
    }

    @Override
    public void onSuccess(PayIsSuccess response,
                          Call arg1, Response arg2) {
        String payParam = response.payParam;
        // 创建支付宝支付任务
        Runnable payRunnable = new AlipayPayRunnable(this, payParam);

        // 启动支付宝支付线程
        Thread payThread = new Thread(payRunnable);
        // A new thread is started for each reply because PayTask.pay blocks until Alipay returns.
        payThread.start();
    }

    @Override
    public void onError(Call call, Response response,
                        Exception e) {
        // Base error handling runs before any navigation; getCode must not return null here, since
        // equals is called on it.
        super.onError(call, response, e);
        if (getCode().equals("PAYMENT_SUCCESS")) {
            // Branches are tried in order and the first match wins; buyMode must be non-null here
            // because equals is called on it, while the later checks put the constant first.
            if (owner.buyMode.equals("wholeSale")) {
                Intent intent = new Intent(
                        owner.context,
                        SinglePaymentSuccessfulActivity.class);
                intent.putExtra("sourceId", owner.orderSourceId);
                if (!TextUtils.isEmpty(owner.isLiveType)) {
                    intent.putExtra("isLiveType", owner.isLiveType);
                }
                owner.context.startActivity(intent);

            } else if ("TimesBuy".equals(owner.buyMode)) {
                ActivityManager.finishTop(2);
                EventBus.getDefault().post(new LiveCreateEvent("0"));
            } else if ("buyTypeJump".equals(owner.buyMode)) {
                ActivityManager.finishTop(2);
                EventBus.getDefault().post(new LiveCreateEvent("1"));
            } else if ("buyTypeToast".equals(MyOrderpayActivity.payKind)) {
                ActivityManager.finishTop(2);
                EventBus.getDefault().post(new LiveCreateEvent("2"));
            } else {
                // 跳入订单管理页面
                Intent intent = new Intent(
                        owner.context,
                        Orders_Management_NewActivity.class);
                intent.putExtra("kind", "Franchisee");
                // The static presell flag selects sign 1; otherwise sign 3 is sent.
                if (My_orderActivity.presellSignFlag) {// 预售
                    intent.putExtra("sign", 1);
                } else {
                    intent.putExtra("sign", 3);

                }
                if (!TextUtils.isEmpty(owner.isLiveType)) {//主播模式支付成功
                    intent.putExtra("isLiveType", owner.isLiveType);
                }
                owner.context.startActivity(intent);
            }

        }
    }
}
