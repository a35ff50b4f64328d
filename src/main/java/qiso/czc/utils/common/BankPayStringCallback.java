/*
 * Treats the whole reply body of a BankPay request as the UnionPay parameter and starts the
 * control with mode "00" on the owner's context, cast to Activity.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Context;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.DialogCallback;

class BankPayStringCallback extends DialogCallback<String> {

    final BankPay owner;

    BankPayStringCallback(BankPay owner, Context context, Class clazz) {
        super(context, clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        // A null or empty body starts nothing.
        if (body != null && body.length() != 0) {
            DebugLog.logError("ddfddfssfdfds", body);
            owner.startUnionPay((Activity) owner.context, body, "00");
        }
    }

}
