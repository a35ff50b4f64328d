/*
 * Handles the shield-word list reply by replacing the activity's word list and count. It then
 * dismisses the loading helper and refreshes the description.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.util.Log;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.live.LiveShieldWordBean;

class ShieldWordListCallback extends JsonListCallback<LiveShieldWordBean> {
    final LiveShieldWordManagerActivity activity;

    ShieldWordListCallback(LiveShieldWordManagerActivity activity, Class<LiveShieldWordBean> jsonBeanClass) {
        super(jsonBeanClass);
        this.activity = activity;
    }

    @Override
    public void onAfter(List<LiveShieldWordBean> list, Exception e) {
        super.onAfter(list, e);
        // The loading helper is dismissed and the description updated here in onAfter, not in
        // onSuccess.
        activity.helper.dismiss();
        activity.updateDesc();
    }

    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }

    public void onSuccess(List<LiveShieldWordBean> list, Call call, Response response) {
        try {
            // Cleared first, so a null list leaves the adapter empty.
            activity.words.clear();
            if (list != null) {
                activity.currentCount = list.size();
                activity.words.addAll(list);
            }

            activity.wordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.i("QCS", "异常->" + e.getMessage());
        }

    }
}
