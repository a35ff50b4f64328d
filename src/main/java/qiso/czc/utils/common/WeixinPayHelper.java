/*
 * Starts WeChat payments. requestPayment and requestWalletPayment post an order or payment id to
 * the app's server and hand the reply to a callback class constructed with this helper.
 * sendPayRequest turns a server JSON reply into a PayReq and passes it to the WeChat SDK. Each
 * constructor creates the IWXAPI from the given context.
 */
package qiso.czc.utils.common;

import android.content.Context;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinPayHelper {
    private final String logTag = "utils.Weixinpay";

    /**
     * One PayReq per helper; each successful sendPayRequest overwrites all of its fields before
     * sending.
     */
    PayReq payReq = new PayReq();
    IWXAPI wxApi;
    private String orderName;
    private String sourceId;
    Context context;
    private LoadingDialogHelper payCallback;

    public WeixinPayHelper(Context context, LoadingDialogHelper payCallback) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        this.context = context;
        this.payCallback = payCallback;
    }

    public void requestPayment(String orderId, String payType) {

        Map<String, String> parameters = new HashMap<String, String>();
        String action = "weixinpay/payment";
        String payUrl = AppConfig.apiBaseUrl + action;

        // The server receives the order id as sourceId and a fixed order name of "订单"; payType and
        // orderId go only to PaymentResultCallback.
        parameters.put("sourceId", orderId);
        parameters.put("ordername", "订单");
        g requestBuilder = a_2.c(payUrl);
        requestBuilder.a(parameters);
        j jsonRequest = (j) requestBuilder;
        jsonRequest.a(new PaymentResultCallback(this, context, payType, orderId));
    }

    final void sendPayRequest(String response) {

        DebugLog.logError("utils.Weixinpayorionasdf", response);
        JSONObject jsonObject;
        try {
            // Every field is read before any is copied, so a reply missing any key throws
            // JSONException, which is printed; nothing is sent, and payReq keeps its previous
            // values.
            jsonObject = new JSONObject(response);
            String partnerid = jsonObject.getString("partnerid");
            String packagez = jsonObject.getString("package");
            String paySign = jsonObject.getString("paySign");
            String appid = jsonObject.getString("appid");
            String prepayId = jsonObject.getString("prepayid");
            String nonceStr = jsonObject.getString("noncestr");
            String timestamp = jsonObject.getString("timestamp");

            payReq.appId = appid;
            payReq.partnerId = partnerid;
            payReq.prepayId = prepayId;
            payReq.packageValue = packagez;
            payReq.nonceStr = nonceStr;
            payReq.timeStamp = timestamp;
            DebugLog.logError("utils.Weixinpayreq.prepayId",payReq.prepayId);
            // The sign is the server's paySign, used as it arrives; it is not computed here.
            payReq.sign = paySign;
            wxApi.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public WeixinPayHelper(Context context, String orderName, String sourceId, LoadingDialogHelper payCallback) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        this.context = context;
        this.orderName = orderName;
        this.sourceId = sourceId;
        this.payCallback = payCallback;
    }

    public void requestWalletPayment(String transactionNumber) {
        Map<String, String> parameters = new HashMap<String, String>();
        String action = "weixinpay/v3/paymentWallet";
        String payUrl = AppConfig.apiBaseUrl + action;
        // The wallet endpoint takes only the transaction number, as payId, and its reply goes to
        // ShopDateCallback.
        parameters.put("payId", transactionNumber);
        g requestBuilder = a_2.c(payUrl);
        requestBuilder.a(parameters);
        j jsonRequest = (j) requestBuilder;
        jsonRequest.a(new ShopDateCallback(this, context));
    }
}
