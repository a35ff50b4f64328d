/*
 * Requests a pay order from the backend for a source id and, through UnionpayResultCallback, opens
 * the payment screen with the response.
 */
package qiso.czc.utils.common;

import android.content.Context;

import c.b.a.a_2;
import c.b.a.e.j;
import c.b.a.e.g;

import java.util.HashMap;
import java.util.Map;

public class PaymentRequester {
    Context context;

    public PaymentRequester(Context context) {
        this.context = context;
    }

    public void requestPayOrder(String sourceId, String unionpayType) {
        Map<String, String> paramsMap = new HashMap();
        String uploadUrl = AppConfig.apiBaseUrl + "agbank/payOrder";
        DebugLog.logError("TAG", sourceId);
        paramsMap.put("sourceId", sourceId);
        // Always sent as "2"; the unionpayType argument travels only to the callback.
        paramsMap.put("paymentType", "2");
        DebugLog.logError("ddfddfssfdfds", paramsMap);
        // The request object gets the parameters first, then the callback carrying this
        // requester's context, payment type and source id.
        g request = a_2.c(uploadUrl);
        request.a(paramsMap);
        ((j) request).a(new UnionpayResultCallback(this, this.context, String.class, unionpayType, sourceId));
    }
}
