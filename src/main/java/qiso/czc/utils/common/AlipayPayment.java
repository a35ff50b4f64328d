/*
 * Requests Alipay payment parameters from the server for one order, then turns the Alipay result
 * message into a toast and, usually, a jump to the order management screen. pay sends sourceId and
 * a fixed order name with an AlipayPaymentCallback bound to this instance. PayResultHandler reacts
 * to message 10001 using the context, source and orderType set in the constructor. Callers should
 * pass the public constants below as source and orderType; orderType must not be null because
 * equals is called on it.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import c.b.a.e.g;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.model.cn.PayIsSuccess;
import qiso.czc.model.cn.PayResult;

/**
 * 处理支付宝支付类
 */
public class AlipayPayment {
    /**
     * Values for the source argument; a source matching neither skips navigation after a
     * successful payment.
     */
    public static String myOrderSource = "MyOrderActivity";
    public static String orderManagementSource = "OrderManagement";

    /**
     * Values for orderType; only earnestType is tested, and any other value is handled as the
     * final payment.
     */
    public static String earnestType = "Earnest";
    public static String finalPaymentType = "FinalPayment";


    Context context;
    String orderType;
    private String source;
    private int payType;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this object must be
     * built on a thread that has one, normally the main thread, where messages are then handled.
     */
    Handler handler = new PayResultHandler();//支付宝RUN所用的回调函数。

    private LoadingDialogHelper payTaskHolder;


    public AlipayPayment(Context context, String source, int payType, String orderType) {
        this.context = context;
        this.source = source;
        this.payType = payType;
        this.orderType = orderType;

        payTaskHolder = new LoadingDialogHelper();
    }

    /**
     * 向服务端请求支付宝支付参数。
     */
    public void pay(final String sourceId) {

        Map<String, String> params = new HashMap<>();

        String paymentUrl = null;
        //如果是定金支付
        if (orderType.equals(earnestType)) {
            paymentUrl = AppConfig.apiBaseUrl + "alipay/payment";
        } else {
            paymentUrl = AppConfig.apiBaseUrl + "alipay/payment";
        }
        DebugLog.logError("utils.Alipay", sourceId);
        params.put("sourceId", sourceId);
        params.put("ordername", "订单");


        // The parameters and a callback bound to this instance, typed with PayIsSuccess.class, are
        // passed along the a_2.c chain.
        g request = c.b.a.a_2.c(paymentUrl);
        request.a(params);
        ((c.b.a.e.j) request).a(new AlipayPaymentCallback(this, context, PayIsSuccess.class));

    }

    private class PayResultHandler extends Handler {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    // Message 10001 carries the raw Alipay result string, from which PayResult
                    // exposes the result text and the status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.showToast(context, "支付成功");
                        // On success both known sources lead to the same screen: earnest orders
                        // get sign 1 and other orders sign 2, so orderType FinalPayment from
                        // MyOrderActivity opens with sign 2.
                        if (source.equals(myOrderSource)) {
                            Intent tintent = new Intent(context, Orders_Management_NewActivity.class);
                            tintent.putExtra("kind", "Franchisee");
                            if (orderType.equals(earnestType)) {
                                tintent.putExtra("sign", 1);
                            } else {
                                tintent.putExtra("sign", 2);
                            }
                            context.startActivity(tintent);
                        } else if (source.equals(orderManagementSource)) {
                            Intent tintent = new Intent(context, Orders_Management_NewActivity.class);
                            tintent.putExtra("kind", "Franchisee");
                            if (orderType.equals(earnestType)) {
                                tintent.putExtra("sign", 1);
                            } else {
                                tintent.putExtra("sign", 2);
                            }
                            context.startActivity(tintent);
                        }

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastHelper.showToast(context, "支付结果确认中,订单生成可能需要一段时间等待");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastHelper.showToast(context, "支付失败");
                        }

                        // Any non-success status, the pending 8000 included, opens the same screen
                        // with sign 1 whatever the order type or source.
                        Intent tintent = new Intent(context, Orders_Management_NewActivity.class);
                        tintent.putExtra("kind", "Franchisee");
                        tintent.putExtra("sign", 1);
                        context.startActivity(tintent);

                    }
                    break;
                case 10002:
                    // Message 10002 only shows its payload in a toast.
                    ToastHelper.showToast(context, "检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

}
