/*
 * Handles a page of retailers for RetailerManagementFragment. It appends the results to
 * retailerList and switches between the empty view and the recycler view. onAfter ends the
 * pull-to-refresh animation whenever the base callback calls it.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.view.View;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.RetailerManagement;
import qiso.czc.utils.common.ToastHelper;

class RetailerListCallback extends ListDialogCallback<RetailerManagement> {
    final RetailerManagementFragment fragment;

    RetailerListCallback(RetailerManagementFragment fragment, Context context, Class clazz) {
        super(context, clazz);
        this.fragment = fragment;
    }

    @Override
    public void onAfter(List<RetailerManagement> list, Exception e) {
        super.onAfter(list, e);
        // This null check lets onAfter run safely when the layout is not available.
        if (fragment.ptrClassicFrameLayout != null) {
            fragment.ptrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void onSuccess(List<RetailerManagement> list, okhttp3.Call call, okhttp3.Response response) {
        // An empty result after page 1 only shows a toast and keeps the current rows visible. On
        // page 1, it replaces the list with the empty view.
        if (list == null || list.isEmpty()) {
            if (fragment.pageCount > 1) {
                ToastHelper.showToast("已经到底了");
                fragment.adapter.notifyDataSetChanged();
                return;
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            }

        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
        // Rows are appended, never replaced, so a refresh has to clear retailerList and reset
        // pageCount before it requests data, or the old rows stay.
        fragment.retailerList.addAll(list);
        fragment.adapter.notifyDataSetChanged();
    }
}
