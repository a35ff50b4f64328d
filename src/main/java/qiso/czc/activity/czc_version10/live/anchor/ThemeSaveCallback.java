/*
 * Saves the theme card: on success it shows a toast, hides the keyboard and closes the screen, and
 * in every case it dismisses the loading helper.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.KeyboardUtil;

class ThemeSaveCallback extends StringCallback {
    final LiveThemeCreateActivity activity;

    ThemeSaveCallback(LiveThemeCreateActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showToast("直播信息卡保存成功");
        // The keyboard is hidden before finish so it does not stay open after the screen closes.
        KeyboardUtil.hideKeyboardInActivity(activity);
        activity.finish();
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        // onAfter runs after success or failure, so the loading state always ends.
        activity.loadingHelper.dismiss();
    }
}
