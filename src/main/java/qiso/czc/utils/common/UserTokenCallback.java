/*
 * On a successful response parsed into a User, stores its apiToken and expire in the app's shared
 * preferences as longToken and longExpire.
 */
package qiso.czc.utils.common;

import android.content.SharedPreferences;

import okhttp3.Call;

import api.callback.JsonCallback;
import qiso.czc.model.cn.User;
import qiso.czc.service.cn.ImageLoaderApplication;

final class UserTokenCallback extends JsonCallback<User> {
    UserTokenCallback(Class<User> type) {
        super(type);
    }

    @Override
    public void onSuccess(User user, Call call, okhttp3.Response response) {
        SharedPreferences.Editor editor = ImageLoaderApplication.getPreferences().edit();
        editor.putString("longToken", user.apiToken);
        editor.putString("longExpire", user.expire);
        // Both values go in one commit, so they are saved together, synchronously, on the calling
        // thread.
        editor.commit();
        DebugLog.logError("gfgdfdgfg", "------------" + user.expire);
    }
}
