/*
 * Handles one page of news for Information_SectionFragment. It appends the rows to the fragment's
 * goodsList and refreshes the list with the load type it was built with.
 */
package qiso.czc.fragment.home;

import android.view.LayoutInflater;

import java.util.List;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.Information_List;
import qiso.czc.utils.common.ToastHelper;

/**
 * 一页资讯：第一页为空时显示空页面；之后的空页提示已到底
 */
class InformationListCallback extends JsonListCallback<Information_List> {
    final Information_SectionFragment fragment;
    final String loadType;
    final LayoutInflater inflater;

    InformationListCallback(Information_SectionFragment fragment, Class<Information_List> clazz, String loadType, LayoutInflater inflater) {
        super(clazz);
        this.fragment = fragment;
        this.loadType = loadType;
        this.inflater = inflater;
    }

    @Override
    public void onAfter(List<Information_List> list, Exception e) {
        // Runs after both success and failure, so the loading helper is dismissed and the
        // pull-to-refresh ends either way.
        super.onAfter(list, e);
        fragment.helper.dismiss();
        fragment.refreshView.onRefreshComplete();
    }

    @Override
    public void onSuccess(List<Information_List> list, okhttp3.Call call, okhttp3.Response response) {
        // An empty first page shows the empty view and returns before refreshList. On later pages,
        // an empty result still reaches refreshList after the toast.
        if (fragment.pageNumber == 1 && list.isEmpty()) {
            fragment.showEmptyView(inflater);
            return;
        }
        if (list.isEmpty()) {
            ToastHelper.showToast(fragment.getActivity(), "没有更多资讯了");
        }
        fragment.goodsList.addAll(list);
        fragment.refreshList(loadType);
    }
}
