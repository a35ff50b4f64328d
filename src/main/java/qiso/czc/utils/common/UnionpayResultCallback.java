/*
 * On a successful response, opens NewUnionpayActivity with the response body and the payment type
 * and source id passed down from PaymentRequester.requestPayOrder.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;

import okhttp3.Call;

import qiso.czc.activity.czc_version10.NewUnionpayActivity;
import api.callback.DialogCallback;

class UnionpayResultCallback extends DialogCallback<String> {
    final PaymentRequester owner;
    final String unionpayType;
    final String sourceId;

    UnionpayResultCallback(PaymentRequester owner, Context context, Class<String> type, String unionpayType, String sourceId) {
        super(context, type);
        this.owner = owner;
        this.unionpayType = unionpayType;
        this.sourceId = sourceId;
    }

    @Override
    public void onSuccess(String result, Call call, okhttp3.Response response) {
        // owner.context is the context PaymentRequester was built with; it both addresses and
        // starts the activity.
        Intent intent = new Intent(this.owner.context, NewUnionpayActivity.class);
        intent.putExtra("Unionpay", result);
        intent.putExtra("UnionpayType", this.unionpayType);
        intent.putExtra("UNIONPAYSOURCEID", this.sourceId);
        this.owner.context.startActivity(intent);
    }
}
