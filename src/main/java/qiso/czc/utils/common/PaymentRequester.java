package qiso.czc.utils.common;

import android.content.Context;

import lib.http.client.HttpClient;
import lib.http.client.request.JsonRequest;
import lib.http.client.request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class PaymentRequester {
    Context context;

    public PaymentRequester(Context context) {
        this.context = context;
    }

    public void requestPayOrder(String sourceId, String unionpayType) {
        Map<String, String> paramsMap = new HashMap();
        // unionpayType is not sent to the server; it is only passed on to the payment screen.
        String uploadUrl = AppConfig.apiBaseUrl + "agbank/payOrder";
        LogUtil2.logError("TAG", sourceId);
        paramsMap.put("sourceId", sourceId);
        // The payment type sent is always "2".
        paramsMap.put("paymentType", "2");
        LogUtil2.logError("ddfddfssfdfds", paramsMap);
        RequestBuilder request = HttpClient.post(uploadUrl);
        request.params(paramsMap);
        ((JsonRequest) request).execute(new UnionpayResultCallback(this, this.context, String.class, unionpayType, sourceId));
    }
}
