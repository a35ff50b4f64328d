/*
 * Links pull gestures on the goods grid to loading. A pull down resets pageIndex to 1 and reloads,
 * and a pull up loads more, both for the activity's current qualityId. The check methods ask the
 * library whether newGoodsGridView can be pulled in each direction.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class TakeGoodsRefreshHandler implements in.srain.cube.views.ptr.PtrHandler2 {
    final TakeGoodsListActivity activity;

    TakeGoodsRefreshHandler(TakeGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout view) {
        activity.loadGoods(false, activity.qualityId, true);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout ptrFrameLayout_, View view, View view2) {
        return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(ptrFrameLayout_, activity.newGoodsGridView, view2);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout_, View view, View view2) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout_, activity.newGoodsGridView, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout view) {
        // The reset comes before loadGoods, so the refresh asks for the first page.
        activity.pageIndex = 1;
        activity.loadGoods(true, activity.qualityId, true);
    }
}
