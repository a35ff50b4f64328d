/*
 * Parses the login reply into Information_Date_Top. An exact "SUCCESS" code records userLoading as
 * true, opens MainActivity and closes this screen. A null or any other code shows the server's
 * return_msg instead.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.Information_Date_Top;
import api.callback.DialogStringCallback;

class LoginCallback extends DialogStringCallback {
    final LoginPerfectActivity activity;
    LoginCallback(LoginPerfectActivity loginActivity, Context context) {
        super(context);
        this.activity = loginActivity;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        Information_Date_Top top = new Gson().fromJson(body, Information_Date_Top.class);
        if (top.getReturn_code() != null && top.getReturn_code().equals("SUCCESS")) {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("shareData", 0).edit();
            editor.putBoolean("userLoading", true);
            // commit writes synchronously, so the flag is stored before MainActivity starts.
            editor.commit();
            this.activity.startActivity(new Intent(this.activity.context, MainActivity.class));
            this.activity.finish();
        } else {
            this.activity.showMessage(top.getReturn_msg());
        }

    }
}
