/*
 * Drives CartFragment's pull-to-refresh. A pull is allowed only when the fragment's recyclerView
 * can be pulled down, judged on that view rather than the content view passed in, and a started
 * refresh calls loadPurchases(false).
 */
package qiso.czc.fragment.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CartRefreshHandler implements PtrHandler {
    final CartFragment fragment;

    CartRefreshHandler(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                     View header) {
        return PtrDefaultHandler
                .checkContentCanBePulledDown(frame, fragment.recyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadPurchases(false);
    }
}
