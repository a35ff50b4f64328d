/*
 * Reacts to BankPayManager's status query by opening the order management screen for kind
 * "Franchisee". A successful reply always gives sign 2 whatever its text, and an error gives sign
 * 1.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;

import okhttp3.Response;
import okhttp3.Call;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import api.callback.ProgressStringCallback;

class PayStatusCallback extends ProgressStringCallback {

    final BankPayManager owner;

    PayStatusCallback(BankPayManager owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The base error handling runs first, before the new screen is started from the owner's
        // context.
        super.onError(call, response, e);
        Intent intent = new Intent(owner.context, Orders_Management_NewActivity.class);
        intent.putExtra("kind", "Franchisee");
        intent.putExtra("sign", 1);
        owner.context.startActivity(intent);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        Intent intent = new Intent(owner.context, Orders_Management_NewActivity.class);
        intent.putExtra("kind", "Franchisee");
        intent.putExtra("sign", 2);
        owner.context.startActivity(intent);
    }
}
