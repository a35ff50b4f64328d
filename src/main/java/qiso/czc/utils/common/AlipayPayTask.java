/*
 * Runs the Alipay SDK payment on its own thread, since PayTask.pay blocks until the user finishes.
 * It then posts the raw result string to the payment's handler as message 10001.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable {
    final AlipayPaymentCallback owner;
    final String payParam;

    AlipayPayTask(AlipayPaymentCallback owner, String payParam) {
        this.owner = owner;
        this.payParam = payParam;
    }

    @Override
    public void run() {
        String pay = new PayTask((Activity) this.owner.outer.context).pay(this.payParam, true);
        Message message = new Message();
        message.what = 10001;
        message.obj = pay;
        this.owner.outer.handler.sendMessage(message);
    }
}
