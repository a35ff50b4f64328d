/*
 * Handles the server reply that sets up an Alipay payment. On success it starts a thread running
 * AlipayPayTask with the returned payParam. On error the base class handles the failure first; if
 * the reported code is "PAYMENT_SUCCESS", the order management screen opens instead.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;

import okhttp3.Response;
import okhttp3.Call;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import api.callback.DialogCallback;
import qiso.czc.model.cn.PayIsSuccess;

class AlipayPaymentCallback extends DialogCallback<PayIsSuccess> {
    final AlipayPayment outer;

    AlipayPaymentCallback(AlipayPayment alipayPayment, Context context, Class cls) {
        super(context, cls);
        this.outer = alipayPayment;
    }

    @Override
    public void onSuccess(PayIsSuccess paySuccess, Call call, Response response) {
        // Each successful reply gets a new thread, and the payment result comes back through the
        // handler, not through this callback.
        Thread thread = new Thread(new AlipayPayTask(this, paySuccess.payParam));
        thread.start();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (getCode().equals("PAYMENT_SUCCESS")) {
            Intent intent = new Intent(this.outer.context, Orders_Management_NewActivity.class);
            intent.putExtra("kind", "Franchisee");
            intent.putExtra("sign", 2);
            this.outer.context.startActivity(intent);
        }
    }
}
