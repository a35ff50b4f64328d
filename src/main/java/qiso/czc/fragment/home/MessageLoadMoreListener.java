/*
 * Receives the pull-to-refresh list's last-item-visible callback for a MessageFragment, whose
 * reference it keeps from construction.
 */
package qiso.czc.fragment.home;

import qiso.czc.adapter.PullToRefreshBase;

class MessageLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final MessageFragment fragment;

    MessageLoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {

    }
}
