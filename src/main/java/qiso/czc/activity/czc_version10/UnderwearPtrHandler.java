/*
 * Pull-to-refresh handler for the brand category screen. A pull reloads the category data.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 品牌分类页：下拉重新加载分类数据
 */
class UnderwearPtrHandler implements PtrHandler {
    final BrandUnderwear_Activity activity;

    UnderwearPtrHandler(BrandUnderwear_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The check uses underwearScrollview rather than the content view passed in, so a pull
        // starts only when that scroll view is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.underwearScrollview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadCategoryData();
    }
}
