/*
 * Handles the reply to a channel id request: the body is parsed with Gson into
 * Information_Date_Top and the result is only logged, with no change to the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.DebugLog;

class ChannelIdCallback extends DialogStringCallback {
    final NullActiviy activity;

    ChannelIdCallback(NullActiviy activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        // Only a return code of exactly SUCCESS counts as success; any other code logs the failure
        // message.
        if (new Gson().fromJson(s, Information_Date_Top.class).getReturn_code().equals("SUCCESS")) {
            DebugLog.logError("qiso", "SUCCESS");
        } else {
            DebugLog.logError("qiso", "SEND CHANNELID FAIL");
        }
    }
}
