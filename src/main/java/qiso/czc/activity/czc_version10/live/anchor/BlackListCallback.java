/*
 * Merges one page of blacklist entries into the blacklist screen's list, refresh layout, footer
 * and reload view. The page fixed at construction decides whether results replace the list (page
 * 0) or are appended. Success and error both stop the refresh spinner and set hasMore, and onAfter
 * dismisses the loading dialog.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.live.LiveBlackListBean;

class BlackListCallback extends JsonListCallback<LiveBlackListBean> {
    final LiveBlackListActivity activity;
    /**
     * Page index this request was made for; 0 is the first page, so the shared blackList is
     * cleared before it is used.
     */
    final int page;

    BlackListCallback(LiveBlackListActivity activity, Class clazz, int page) {
        super(clazz);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onAfter(List<LiveBlackListBean> o, Exception e) {
        super.onAfter(o, e);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        activity.mRefreshLayout.setRefreshing(false);
        if (page == 0) {//第一页
            activity.blackList.clear();
        }
        // The adapter is notified on every error, so a first-page failure shows an empty list
        // while a later-page failure keeps the earlier rows.
        activity.mRecyclerView.getAdapter().notifyDataSetChanged();
        if (activity.blackList != null && !activity.blackList.isEmpty()) {
            activity.mReloadView.setVisibility(View.GONE);
        } else {
            activity.mReloadView.setVisibility(View.VISIBLE);
        }
        // Any error ends paging, so the footer stops offering more loads even when earlier pages
        // did load.
        activity.hasMore = false;
        activity.mRecyclerView.updateFooter(false);
        activity.onLoadFinished();
    }

    @Override
    public void onSuccess(List<LiveBlackListBean> o, Call call, Response response) {
        try {
            activity.mRefreshLayout.setRefreshing(false);
            if (page == 0) {//第一页
                activity.blackList.clear();
                activity.mRecyclerView.getAdapter().notifyDataSetChanged();
            }
            if (null != o && !o.isEmpty()) {
                // Null entries are dropped before adding, so a reply of [a, null, b] adds two
                // rows.
                List<LiveBlackListBean> blackListBean = new ArrayList<>();
                for (LiveBlackListBean bean : o) {
                    if (null != bean) {
                        blackListBean.add(bean);
                    }
                }
                if (page == 0) {
                    // hasMore is true whenever at least one non-null entry arrived; with no
                    // page-size check, paging stops only when a page comes back empty or all null.
                    activity.hasMore = blackListBean.size() <= 0 ? false : true;
                    activity.blackList.addAll(blackListBean);
                    activity.mRecyclerView.refreshAndScrollTop();
                } else {
                    activity.hasMore = blackListBean.size() <= 0 ? false : true;
                    // Later pages clear the loading footer before appending and call refreshData
                    // instead of scrolling back to the top.
                    activity.mRecyclerView.clearLoading();
                    activity.blackList.addAll(blackListBean);
                    activity.mRecyclerView.refreshData();
                }
                activity.mRecyclerView.updateFooter(activity.hasMore);
            } else {
                // An empty or null reply ends paging and calls onLoadFinished, which the non-empty
                // path does not call.
                activity.hasMore = false;
                activity.mReloadView.setVisibility(View.VISIBLE);
                activity.onLoadFinished();
            }
            // This check runs last and decides the reload view from the list size alone: an empty
            // page 2 after 20 rows leaves it hidden despite being shown just above.
            if (activity.blackList != null && !activity.blackList.isEmpty()) {
                activity.mReloadView.setVisibility(View.GONE);
            } else {
                activity.mReloadView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception during the update is logged and swallowed, leaving the views as far as
            // the update got.
            Log.i("QCS", "异常->" + e.getMessage());
        }
    }
}
