/*
 * Listener for the message list reaching its last item; its callback body is empty, so nothing is
 * loaded.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.adapter.PullToRefreshBase;

class MessageLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
  final MessageActivity activity;

  MessageLoadMoreListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLastItemVisible() {
  }
}
