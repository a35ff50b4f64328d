/*
 * A pull-to-refresh UI hook that, only for classifyId "2", swaps which back view is shown. When a
 * pull starts, the standalone back view appears and the head view's own back view is hidden. A
 * reset reverses this. The other callbacks are empty.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.PtrUIHandler;

class LivePtrHandler implements PtrUIHandler {
    final LiveLazyFragment fragment;
    final View backView;
    LivePtrHandler(LiveLazyFragment fragment,View backView){
        this.fragment=fragment;
        this.backView=backView;
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if ("2".equals(fragment.classifyId)) {
            // The swap happens only when banners exist. With an empty banner, the standalone view
            // stays hidden.
            if (!fragment.headView.isBannerEmpty()) {
                backView.setVisibility(View.VISIBLE);
                fragment.headView.setVisibleBackView(false);
            }
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if ("2".equals(fragment.classifyId)) {
            // The standalone view is hidden on every reset. The head view's back view comes back
            // only when there are banners.
            backView.setVisibility(View.GONE);
            if (!fragment.headView.isBannerEmpty()) {
                fragment.headView.setVisibleBackView(true);
            }
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean hasContent) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }
}
