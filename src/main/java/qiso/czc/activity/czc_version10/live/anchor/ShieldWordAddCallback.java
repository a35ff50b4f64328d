/*
 * Response handler for adding a shield word: on success it clears the input, hides the keyboard
 * and reloads the list from the server.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.KeyboardUtil;

class ShieldWordAddCallback extends StringCallback {
    final LiveShieldWordManagerActivity activity;

    ShieldWordAddCallback(LiveShieldWordManagerActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String s, Call call, Response response) {
        activity.mEditInput.setText("");
        KeyboardUtil.hideKeyboard(activity.mEditInput);
        // The list is refetched rather than added to locally.
        activity.loadWords();
    }
}
