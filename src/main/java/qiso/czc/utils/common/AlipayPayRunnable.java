/*
 * Runs the Alipay SDK payment for a server-issued parameter string and posts the raw result string
 * back as message 10001 to the helper's handler.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付线程。
 */
class AlipayPayRunnable implements Runnable {
    final PaymentRequestCallback owner;
    final String payParam;

    AlipayPayRunnable(PaymentRequestCallback owner, String payParam) {
        this.owner = owner;
        this.payParam = payParam;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask((Activity) owner.owner.context);
        // pay blocks until Alipay returns, so this runs on its own thread.
        String result = alipay.pay(payParam, true);

        Message msg = new Message();
        msg.what = 10001;
        msg.obj = result;
        owner.owner.handler.sendMessage(msg);
    }
}
