/*
 * Two-direction PullToRefreshBase listener for a BaseListFragment ListView: pulling down calls
 * refresh() and pulling up calls loadNextPage(), so all paging state stays in the fragment.
 */
package qiso.czc.fragment.home;

import android.widget.ListView;

import qiso.czc.adapter.PullToRefreshBase;

class BaseListRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BaseListFragment fragment;

    BaseListRefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadNextPage();
    }
}
