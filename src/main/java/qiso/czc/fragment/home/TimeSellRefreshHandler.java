/*
 * Drives TimeSellFragment paging from a two-way PtrFrameLayout. Pulling down resets to page 1 and
 * reloads, and pulling up asks for the next page while hasMore is true. Both pull checks test the
 * fragment's recyclerView rather than the content view that is passed in.
 */
package qiso.czc.fragment.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import qiso.czc.utils.common.ToastHelper;

class TimeSellRefreshHandler extends PtrDefaultHandler2 {
        final TimeSellFragment fragment;

        TimeSellRefreshHandler(TimeSellFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onLoadMoreBegin(PtrFrameLayout frame) {
            if (fragment.hasMore) {
                // The page is incremented before loading, so TimeSellListCallback sees the new
                // number; for example, page 1 becomes 2, and that page is appended.
                fragment.page++;
                fragment.loadTimeSells();//上拉加载 加载更多
            } else {
                ToastHelper.showToast("已经到底了");
                // Posted, so that it runs after the frame has finished starting this load.
                frame.post(frame::refreshComplete);
            }
        }

        @Override

        public void onRefreshBegin(PtrFrameLayout frame) { //刷新
            fragment.page = 1;
            // Resetting hasMore lets paging resume after an earlier empty page had stopped it.
            fragment.hasMore = true;
            fragment.loadTimeSells();
        }

        @Override
        public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler2.checkContentCanBePulledUp(frame, fragment.recyclerView, header);
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.recyclerView, header);
        }
}
