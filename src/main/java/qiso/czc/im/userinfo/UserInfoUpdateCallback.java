/*
 * Result handler for a user-info update. Code 200 logs success with the number of fields sent. Any
 * other code shows a failure toast and logs, but only when an exception is present. In every case,
 * the caller's callback, if given, then receives the same code, result and exception.
 */
package qiso.czc.im.userinfo;

import android.widget.Toast;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.AppSession;

final class UserInfoUpdateCallback extends RequestCallbackWrapper<Void> {
    final Map updatedFields;

    final RequestCallbackWrapper callback;

    UserInfoUpdateCallback(Map updatedFields, RequestCallbackWrapper callback) {
        this.updatedFields = updatedFields;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        // A failing code with a null exception produces neither toast nor log, only the forward
        // below.
        if (code == 200) {
            LogUtil.i(UserInfoUpdater.TAG, "update userInfo success, "
                    + "update fields count=" + updatedFields.size());
        } else {
            if (exception != null) {
                Toast.makeText(AppSession.getContext(), R.string.user_info_update_failed,
                               Toast.LENGTH_SHORT).show();
                LogUtil.i(UserInfoUpdater.TAG, "update userInfo failed, exception="
                        + exception.getMessage());
            }
        }

        if (callback != null) {
            callback.onResult(code, result, exception);
        }
    }
}
