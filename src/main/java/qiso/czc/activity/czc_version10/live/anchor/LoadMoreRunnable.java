/*
 * Runs when LiveGoodSelectActivity's goods list asks for more items.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import qiso.czc.utils.common.DebugLog;

class LoadMoreRunnable implements Runnable {
    final LiveGoodSelectActivity activity;
    LoadMoreRunnable(LiveGoodSelectActivity activity) {
        this.activity = activity;
    }

    public void run() {
        DebugLog.logError("58pope", "onLoadMoreRequested+selectCard" + this.activity.currentTab);
        // Tab 2 turns load-more off instead of calling presenter.loadMore; every other tab calls
        // it.
        if(this.activity.currentTab == 2) {
            this.activity.goodRefreshView.setLoadMoreEnabled(false);
        } else {
            this.activity.presenter.loadMore();
        }
    }
}
