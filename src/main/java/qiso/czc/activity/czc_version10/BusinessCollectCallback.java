/*
 * Handles the reply to a collect or uncollect request for BusinessHomeActivity. Success does
 * nothing, while an error first runs the parent dialog callback's error handling and then shows a
 * toast on the activity's context2.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ToastHelper;

class BusinessCollectCallback extends DialogStringCallback {
    final BusinessHomeActivity activity;

    BusinessCollectCallback(BusinessHomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, Call call, Response response2) {
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // When collectionTv is selected, the toast reports a failed collect; otherwise it reports
        // a failed uncollect.
        ToastHelper.showToast(activity.context2, activity.collectionTv.isSelected() ? "收藏失败" : "取消收藏失败");
    }
}
