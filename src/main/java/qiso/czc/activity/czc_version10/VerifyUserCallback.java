/*
 * Handles the reply to a user verification request on the start screen. A status of "0" stores
 * profile and sharing values in the activity's preferences, opens MainActivity, requests the IM
 * configuration through LiveLoginCallback and reports startTarget to CrashReporter. Any other
 * status calls activity.logout. A request error clears the stored login fields and opens the login
 * screen. Every path ends by finishing the start activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import api.callback.DialogCallback;
import qiso.czc.model.cn.VerifyUser;
import qiso.czc.utils.common.CrashReporter;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.Live.LiveMangerUtil;

class VerifyUserCallback extends DialogCallback<VerifyUser> {
    final App_StartActivity activity;
    final String startTarget;

    VerifyUserCallback(App_StartActivity activity, Context context, Class dClass, String startTarget) {
        super(context, dClass);
        this.activity = activity;
        this.startTarget = startTarget;
    }

    @Override
    public void onSuccess(VerifyUser data, okhttp3.Call call, okhttp3.Response response) {
        // status must be non-null, and only the exact string "0" counts as verified.
        if (data.status.equals("0")) {
            String oldId = activity.preferences.getString("channelId", "");
            // storeName falls back to an empty string when there is no first result.
            String storeName = data.results != null && data.results.size() > 0
                    && data.results.get(0).storeName != null
                    ? data.results.get(0).storeName : "";
            SharedPreferences.Editor editor = activity.preferences.edit();
            // channelId is written only when it differs from the stored value, which defaults to
            // empty, so a null new id also counts as different.
            if (!oldId.equals(data.channelId))
                editor.putString("channelId", data.channelId);

            editor.putString("storeName", storeName);
            editor.putString("miniOriginalID", data.miniOriginalID);
            editor.putString("ifMiniShare", data.ifMiniShare);
            // The image and type come from the first result only and are left untouched when
            // results is null or empty.
            if (data.results != null && data.results.size() > 0) {
                editor.putString("userImg", data.results.get(0).userImg);
                editor.putString("userType", data.results.get(0).type);
            }
            // apply commits to memory at once and writes to disk later, so the values are readable
            // before MainActivity starts.
            editor.apply();

            // 进入主界面
            activity.startActivity(new Intent(activity, MainActivity.class));
            DebugLog.logError("dsdsadsadsa", data.ifMiniShare);
            DebugLog.logError("dsdsadsadsa11222", data.miniOriginalID);
            LiveMangerUtil.getInstance().getImConfiguration(new LiveLoginCallback(this));
            CrashReporter.reportUserPhone(startTarget);
        } else {
            activity.logout();
        }
        // Reached on both status branches.
        activity.finish();
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
        // The base handling runs first, and only then is the user sent to the login screen.
        super.onError(call, response, e);

        // 登录失败清空登录状态跳转到登录界面
        activity.startActivity(new Intent(activity.context, NewMember_Login_Activity.class));
        SharedPreferences.Editor editor = activity.preferences.edit();
        // Account, password, type, id, the loading flag and the sharing values are blanked;
        // channelId, storeName and userImg are kept.
        editor.putString("userAccount", "");
        editor.putString("userPassword", "");
        editor.putString("userType", "");
        editor.putString("userId", "");
        editor.putBoolean("userLoading", false);
        editor.putString("miniOriginalID", "");
        editor.putString("ifMiniShare", "");
        editor.apply();
        activity.finish();
    }
}
