/*
 * Handles the string response of a payment request by parsing its JSON body. When return_code is
 * PAYMENT_SUCCESS it either opens a result screen or finishes activities and posts a
 * LiveCreateEvent, picking the branch from payType and from static fields of MyOrderpayActivity
 * and My_orderActivity. Any other code hands return_context back to the host's sendPayRequest.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.callback.DialogStringCallback;
import qiso.czc.activity.czc_version10.MyOrderpayActivity;
import qiso.czc.activity.czc_version10.My_orderActivity;
import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.activity.czc_version10.SinglePaymentSuccessfulActivity;
import qiso.czc.event.live.LiveCreateEvent;

class PaymentResultCallback extends DialogStringCallback {
    /**
     * Supplies the context used to start each follow-up activity and receives non-success
     * responses.
     */
    final WeixinPayHelper host;
    final String payType;
    final String sourceId;

    PaymentResultCallback(WeixinPayHelper host, Context context, String payType, String sourceId) {
        super(context);
        this.host = host;
        this.payType = payType;
        this.sourceId = sourceId;
    }

    @Override
    public void onSuccess(String response, okhttp3.Call call, okhttp3.Response rawResponse) {
        new HashMap();

        try {
            JSONObject json = new JSONObject(response);
            // getString throws on a missing key, so all five keys must be present even though only
            // return_code and return_context are used; a missing one ends in the catch with no
            // navigation.
            String returnCode = json.getString("return_code");
            String returnContext = json.getString("return_context");
            json.getString("return_date");
            json.getString("return_mes_type");
            json.getString("return_msg");
            if(returnCode.equals("PAYMENT_SUCCESS")) {
                Intent intent;
                if(this.payType.equals("wholeSale")) {
                    intent = new Intent(this.host.context, SinglePaymentSuccessfulActivity.class);
                    intent.putExtra("sourceId", this.sourceId);
                    if(!TextUtils.isEmpty(MyOrderpayActivity.isLiveType)) {
                        intent.putExtra("isLiveType", MyOrderpayActivity.isLiveType);
                    }

                    this.host.context.startActivity(intent);
                } else if("TimesBuy".equals(this.payType)) {
                    ActivityManager.finishTop(2);
                    EventBus.getDefault().post(new LiveCreateEvent("0"));
                } else if("buyTypeJump".equals(this.payType)) {
                    ActivityManager.finishTop(2);
                    EventBus.getDefault().post(new LiveCreateEvent("1"));
                } else if("buyTypeToast".equals(MyOrderpayActivity.payKind)) {
                    ActivityManager.finishTop(2);
                    EventBus.getDefault().post(new LiveCreateEvent("2"));
                } else {
                    intent = new Intent(this.host.context, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    // sign is 3 only when presellSignFlag is false and payType is not
                    // New_Orders_Management_FranchiseeFragment2; otherwise it is 1.
                    if(!My_orderActivity.presellSignFlag && !this.payType.equals("New_Orders_Management_FranchiseeFragment2")) {
                        intent.putExtra("sign", 3);
                    } else {
                        intent.putExtra("sign", 1);
                    }

                    if(!TextUtils.isEmpty(MyOrderpayActivity.isLiveType)) {
                        intent.putExtra("isLiveType", MyOrderpayActivity.isLiveType);
                    }

                    this.host.context.startActivity(intent);
                }
            } else {
                this.host.sendPayRequest(returnContext);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; no screen is opened and no new request is sent.
            e.printStackTrace();
        }

    }
}
