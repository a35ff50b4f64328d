/*
 * Handles a wallet payment reply for BankPay. Status "0" with a non-empty param starts UnionPay in
 * mode "00", and any other status opens WalletDefeatedActivity.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Intent;

import okhttp3.Response;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.activity.czc_version10.WalletDefeatedActivity;
import api.callback.PlainStringCallback;

class WalletPayCallback extends PlainStringCallback {

    final BankPay owner;

    WalletPayCallback(BankPay owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String json, Call call, Response response) {
        try {
            JSONObject object = new JSONObject(json);
            // getString throws when "status" is missing, so such a reply is only printed and no
            // page opens.
            String status = object.getString("status");

            // param is read before status is checked; a reply without it yields an empty
            // string.
            String param = object.optString("param");
            // Only the exact string "0" counts as success. Values such as "1" or "-1" open the
            // failure page.
            if (!status.equals("0")) {//支付错误
                Intent intent = new Intent(owner.context, WalletDefeatedActivity.class);
                owner.context.startActivity(intent);
            } else {
                DebugLog.logError("utils.Bankpay", param);
                // With status "0" but no param, optString gives "" and nothing starts.
                if (param != null && param.length() != 0) {
                    owner.startUnionPay((Activity) owner.context, param, "00");
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
