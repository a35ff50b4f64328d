/*
 * Starts a UnionPay payment for an order. startPayment sends the order id and a fixed order name
 * to the bankpay/v2/payment path. BankPayCallback reads the reply and calls startUnionPay with the
 * returned parameter. startUnionPay opens the UnionPay control through UPPayAssistEx.startPayByJAR
 * with PayActivity and the given mode string. The context given to the constructor must be an
 * Activity for that step.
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

public class UnionPayManager {

    /**************************************************************
     * 宏定义区域
     **************************************************************/

    // 调起银联支付控件的模式参数
    private final String resultCode = "00";

    private final String logTag = "utils.Bankpay";

    /**************************************************************
     * 成员变量
     **************************************************************/
    // 上下文对象
    Context context;

    private int payMode;

    private LoadingDialogHelper helper;


    /**************************************************************
     * 构造方法
     **************************************************************/

    public UnionPayManager(Context context, int payMode) {
        this.context = context;
        this.payMode = payMode;
        helper = new LoadingDialogHelper();

    }

    /**************************************************************
     * 方法区域
     **************************************************************/
    public void startPayment(String sourceId) {
        Map<String, String> params = new HashMap<>();
        String url = null;

        // payMode 2 and 22 give the same URL. Any other value leaves url null.
        if (payMode == 2) {
            url = AppConfig.apiBaseUrl + "bankpay/v2/payment";
        } else if (payMode == 22) {
            url = AppConfig.apiBaseUrl + "bankpay/v2/payment";
        }

        DebugLog.logError("utils.Bankpay", sourceId);
        params.put("sourceId", sourceId);
        params.put("ordername","订单");

        g request = a_2.c(url);
        request.a(params);

        ((j) request).a(new BankPayCallback(this));

    }

    public void startUnionPay(Activity activity, String param, String resultCode) {
        // The two nulls go in the SDK call's third and fourth argument positions. The payment
        // parameter and mode, "00" from both callbacks, come last.
        UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, param, resultCode);
    }


}
