/*
 * Connects the presell screen's pull-to-refresh frame to its loader. Pull-down sets page to 1 and
 * calls loadData(true, ...), and pull-up calls loadData(false, ...). Each gesture is allowed only
 * when presellPrefectureScrollview, not the frame's own content view, can move in that direction.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import qiso.czc.utils.common.DebugLog;

// 刷新
class PresellPtrHandler implements in.srain.cube.views.ptr.PtrHandler2{
    final PresellPrefectureActivity activity;
    PresellPtrHandler(PresellPrefectureActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLoadMoreBegin(PtrFrameLayout layout) {
        // page is left unchanged here, unlike the refresh path.
        activity.loadData(false, activity.requestKey, false);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout layout, View content,
                                     View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(layout,
                activity.presellPrefectureScrollview, header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout layout, View content,
                                      View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(layout,
                activity.presellPrefectureScrollview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout layout) {
        // page is reset before loadData runs, so loadData sees page 1.
        activity.page = 1;
        activity.loadData(true, activity.requestKey, false);
        DebugLog.logError("gfnbffgbfgbfg", activity.requestKey);
    }
}
