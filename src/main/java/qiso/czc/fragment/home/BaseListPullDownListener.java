/*
 * Connects a one-direction PullToRefreshBase ListView to BaseListFragment, so every pull that
 * fires onRefresh reloads the list through the fragment's refresh().
 */
package qiso.czc.fragment.home;

import android.widget.ListView;

import qiso.czc.adapter.PullToRefreshBase;

class BaseListPullDownListener
        implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BaseListFragment fragment;

    BaseListPullDownListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refresh();
    }
}
