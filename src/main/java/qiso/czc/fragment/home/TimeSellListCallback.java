/*
 * Applies a page of TimeSell results to TimeSellFragment. Page 1 replaces the items and later
 * pages append to them; an empty later page clears hasMore, which stops further paging in
 * TimeSellRefreshHandler. After notifying the adapter, it shows either the empty view or the list
 * together with its line image. onAfter ends the pull-to-refresh animation.
 */
package qiso.czc.fragment.home;

import android.view.View;

import java.util.List;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.TimeSell;
import qiso.czc.utils.common.ToastHelper;

class TimeSellListCallback extends JsonListCallback<TimeSell> {
    final TimeSellFragment fragment;

    TimeSellListCallback(TimeSellFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onAfter(List<TimeSell> t, Exception e) {
        super.onAfter(t, e);
        if (fragment.ptrClassicFrameLayout != null) {
            fragment.ptrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void onSuccess(List<TimeSell> timeSells, okhttp3.Call call, okhttp3.Response response) {
        // The items are cleared even when the page 1 reply is null or empty, so a refresh that
        // returns nothing leaves the empty view showing.
        if (fragment.page == 1) {
            fragment.items.clear();
        } else {
            // For example, if page 3 returns an empty list, hasMore becomes false, and the next
            // pull-up shows a toast instead of requesting page 4.
            if (timeSells == null || timeSells.isEmpty()) {
                fragment.hasMore = false;
                ToastHelper.showToast("已经到底了");
            }
        }
        if (timeSells != null) {
            fragment.items.addAll(timeSells);
        }
        fragment.adapter.notifyDataSetChanged();
        if (fragment.items == null || fragment.items.isEmpty()) {
            if (fragment.emptyView != null) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
            if (fragment.recyclerView != null) {
                fragment.recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (fragment.emptyView != null) {
                fragment.emptyView.setVisibility(View.GONE);
            }
            if (fragment.recyclerView != null) {
                fragment.recyclerView.setVisibility(View.VISIBLE);
            }
            if (fragment.lineImv != null) {
                fragment.lineImv.setVisibility(View.VISIBLE);
            }
        }

    }
}
