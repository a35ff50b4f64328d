/*
 * On a successful manager removal reply, shows a toast, removes the row at the captured position
 * and refreshes the list, showing the reload view once the list is empty; onAfter dismisses the
 * loading dialog whatever the outcome.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class RemoveManagerCallback extends StringCallback {
    final LiveMyManagerActivity activity;
    final int position;
    RemoveManagerCallback(LiveMyManagerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showToast("管理员移除成功");
        // Unlike blacklist removal, no count field is adjusted here; only the list and its adapter
        // change.
        activity.managerList.remove(position);
        activity.mRecyclerView.getAdapter().notifyDataSetChanged();
        if (activity.managerList != null && !activity.managerList.isEmpty()) {
            activity.mReloadView.setVisibility(View.GONE);
        } else {
            activity.mReloadView.setVisibility(View.VISIBLE);
        }
    }
}
