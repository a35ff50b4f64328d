/*
 * Parses the publish reply and checks its return code. Only an exact "SUCCESS" shows the success
 * toast and clears contentInput; any other code shows the failure toast and keeps the text for
 * another try.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.Information_Date_Top;
import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ToastHelper;

class NewsPublishCallback extends DialogStringCallback {
    final News_DetailsActinity activity;
    NewsPublishCallback(News_DetailsActinity newsActivity, Context context) {
        super(context);
        this.activity = newsActivity;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        if(new Gson().fromJson(body, Information_Date_Top.class).getReturn_code().equals("SUCCESS")) {
            ToastHelper.showLongToast(this.activity.getApplication(), "发表成功");
            this.activity.contentInput.setText("");
        } else {
            ToastHelper.showLongToast(this.activity.getApplication(), "发表失败");
        }

    }
}
