/*
 * Pull-to-refresh task for the goods picker: it reloads goods through the presenter and then
 * switches the refresh layout's pull mode to NONE.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import in.srain.cube.views.ptr.PtrFrameLayout;

import qiso.czc.utils.common.DebugLog;

class GoodRefreshTask implements Runnable {
    final LiveGoodSelectActivity activity;

    GoodRefreshTask(LiveGoodSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        DebugLog.logError("dev01", "onRefresh+selectCard" + activity.currentTab);
        // Tab 2 skips the reload, but the mode change below still runs.
        if (activity.currentTab != 2)
            activity.presenter.loadGoods();
        // The mode is set to NONE on every run.
        activity.goodRefreshView.getPtrClassicFrameLayout().setMode(PtrFrameLayout.Mode.NONE);
    }
}
