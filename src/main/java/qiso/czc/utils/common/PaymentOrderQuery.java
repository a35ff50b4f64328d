/*
 * Asks the server about a payment order by its sourceId and hands the reply to PayResultCallback.
 */
package qiso.czc.utils.common;

import android.content.Context;

import c.b.a.a_2;
import c.b.a.e.g;

import java.util.HashMap;
import java.util.Map;

public class PaymentOrderQuery {

    Context context;
    public PaymentOrderQuery(Context context){
        this.context=context;
    }

    public void queryPaymentOrder(String sourceId,String time){
        String url = AppConfig.apiBaseUrl + "agbank/queryOrder";

        Map<String,String> parmas = new HashMap<>();
        parmas.put("sourceId",sourceId);
        // The time argument carries the payment channel label. "微信" (WeChat) maps to paymentType 1
        // and any other value to 2, while a null time throws here.
        if(time.equals("微信")){
            parmas.put("paymentType","1");
        }else {
            parmas.put("paymentType","2");
        }
        DebugLog.logError("fbfdfdggd",parmas);
        g request = a_2.c(url);
        request.a(parmas);
        ((c.b.a.e.j) request).a(new PayResultCallback(this, context, String.class));

    }
}
