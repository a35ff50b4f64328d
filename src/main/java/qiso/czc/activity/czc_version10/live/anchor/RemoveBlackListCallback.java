/*
 * After a successful blacklist removal request, deletes the row at the stored position, lowers the
 * blacklist count and refreshes the list and reload view; onAfter dismisses the loading dialog
 * either way.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class RemoveBlackListCallback extends StringCallback {
    final LiveBlackListActivity activity;
    /**
     * Row index captured when the request was made; the list must keep that order until the reply
     * arrives for the right row to be removed.
     */
    final int position;

    RemoveBlackListCallback(LiveBlackListActivity activity, int position) {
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
        ToastHelper.showToast("黑名单移除成功");
        activity.blackList.remove(position);
        activity.blackNumber--;
        // The count is clamped at zero, so a count already at 0 stays 0 instead of becoming -1
        // before updateNumber displays it.
        if (activity.blackNumber <= 0) activity.blackNumber = 0;
        activity.updateNumber();
        activity.mRecyclerView.getAdapter().notifyDataSetChanged();
        if (activity.blackList != null && !activity.blackList.isEmpty()) {
            activity.mReloadView.setVisibility(View.GONE);
        } else {
            activity.mReloadView.setVisibility(View.VISIBLE);
        }
    }
}
