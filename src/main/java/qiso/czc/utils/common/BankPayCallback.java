/*
 * Handles UnionPayManager's server reply. It reads "status" and "param" from the JSON, and a
 * non-empty param starts the UnionPay control with mode "00" on the owner's context.
 */
package qiso.czc.utils.common;

import android.app.Activity;

import okhttp3.Response;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import api.callback.PlainStringCallback;

class BankPayCallback extends PlainStringCallback {

    final UnionPayManager owner;

    BankPayCallback(UnionPayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String json, Call call, Response response) {
        try {
            JSONObject object = new JSONObject(json);
            // getString throws JSONException when the key is absent, so a reply without "status"
            // or "param" is only printed and nothing starts.
            String status = object.getString("status");

            String param = object.getString("param");
            if (param != null && param.length() != 0) {
                // owner.context must be an Activity for this cast.
                owner.startUnionPay((Activity) owner.context, param, "00");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
