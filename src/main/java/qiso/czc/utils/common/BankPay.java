/*
 * Starts payments for an order. The wallet and agricultural-bank methods each put one ID into a
 * parameter map, hand it to the object a_2.c returns for an endpoint under AppConfig.apiBaseUrl,
 * and attach a callback built with this instance. startUnionPay opens the UnionPay SDK's
 * PayActivity for a transaction number. The Context from the constructor is passed on only to the
 * agricultural-bank callback.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Context;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.HashMap;
import java.util.Map;

public class BankPay {

	Context context;
	private LoadingDialogHelper client;
    private final String payTypeCode = "00";
    private final String logTag ="utils.Bankpay";
    public BankPay(Context context) {
        this.context = context;
        client = new LoadingDialogHelper();

    }

    /**
     * Takes the caller's LoadingDialogHelper, where the one-argument constructor creates a new
     * one.
     */
    public BankPay(Context context, LoadingDialogHelper client) {
        this.context = context;
        this.client = client;
    }

    public void requestWalletPayment(String payId){
        Map<String,String> params = new HashMap<String,String>();
        String endPoint = AppConfig.apiBaseUrl+"bankpay/v3/paymentWallet";
        DebugLog.logError(logTag,payId);
        params.put("payId", payId);
        g client1 = a_2.c(endPoint);
        client1.a(params);
        ((j) client1).a(new WalletPayCallback(this));
    }
    /**
     *农行支付
     *
     */
    public void requestAgbankPayment(String sourceId) {
        Map<String,String> params = new HashMap<String, String>();
        String endPoint = AppConfig.apiBaseUrl+"agbank/payOrder";
        DebugLog.logError(logTag, sourceId);
        params.put("sourceId", sourceId);
        // Unlike the wallet request, this one also sends a fixed paymentType of "2" and builds its
        // callback with the Context and String.class.
        params.put("paymentType", "2");
        DebugLog.logError("ddfddfssfdfds", params);
        g client = a_2.c(endPoint);
        client.a(params);

        ((j) client).a(new BankPayStringCallback(this, context, String.class));
    }

    /**
     *银联支付
     * @param activity 任何Activity的实例。
     * @param tn 交易流水号(Transaction Number)
     */
    public void startUnionPay(Activity activity, String tn, String mode){
        UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, mode);
    }



}
