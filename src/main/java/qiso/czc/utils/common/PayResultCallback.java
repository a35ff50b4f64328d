/*
 * Maps a payment query's text reply to a status for the order management screen: "0000" gives sign
 * 2 and anything else gives sign 1. If the owner's context already is that screen, the sign is set
 * on it directly. Otherwise the screen is started with kind "Franchisee" and the sign as extras.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;

import okhttp3.Response;
import okhttp3.Call;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import api.callback.DialogCallback;

class PayResultCallback extends DialogCallback<String> {
    final PaymentOrderQuery owner;

    PayResultCallback(PaymentOrderQuery owner, Context context, Class clazz) {
        super(context, clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        Intent intent = new Intent(owner.context, Orders_Management_NewActivity.class);
        intent.putExtra("kind", "Franchisee");
        int sign;
        DebugLog.logError("fbfdfdggd", s);
        if (s.equals("0000")) {
            sign = 2;
            intent.putExtra("sign", 2);
        } else {
            sign = 1;
            intent.putExtra("sign", 1);
        }
        if (owner.context instanceof Orders_Management_NewActivity) {
            ((Orders_Management_NewActivity) owner.context).setSign(sign);
        } else {
            owner.context.startActivity(intent);
        }
    }
}
