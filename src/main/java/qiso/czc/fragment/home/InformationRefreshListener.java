/*
 * Pull-to-refresh listener for the news grid. Both directions change the fragment's pageNumber
 * before calling loadInfos, which reads it.
 */
package qiso.czc.fragment.home;

import android.view.LayoutInflater;
import android.widget.GridView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * 资讯列表：下拉从第 1 页重新加载，上拉加载下一页
 */
class InformationRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final Information_SectionFragment fragment;
    final LayoutInflater inflater;

    InformationRefreshListener(Information_SectionFragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The page number is reset and the rows cleared before the load, so the reply for page 1
        // is appended to an empty list.
        fragment.pageNumber = 1;
        fragment.goodsList.clear();
        fragment.loadInfos(inflater, "None");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Incremented first, so the request asks for the next page.
        fragment.pageNumber++;
        fragment.loadInfos(inflater, "Up");
    }
}
