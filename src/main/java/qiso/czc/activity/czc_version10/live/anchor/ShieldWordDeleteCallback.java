/*
 * Response handler for deleting one shield word: on success it removes that bean from the local
 * list and refreshes the adapter and the description.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.model.cn.live.LiveShieldWordBean;

class ShieldWordDeleteCallback extends StringCallback {
    final LiveShieldWordManagerActivity activity;

    final LiveShieldWordBean bean;

    ShieldWordDeleteCallback(LiveShieldWordManagerActivity activity, LiveShieldWordBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public void onSuccess(String s, Call call, Response response) {
        // The bean is removed from the local list, with no reload from the server.
        activity.words.remove(bean);
        activity.wordAdapter.notifyDataSetChanged();
        activity.updateDesc();
    }
}
