/*
 * Forwards RecyclerView scroll events to the page listener when one is set. For the two-column
 * category "1", it also redoes the staggered span assignment once scrolling stops.
 */
package qiso.czc.fragment.cn.Live;

import android.support.v7.widget.RecyclerView;

import qiso.czc.utils.common.DebugLog;

class LiveScrollListener extends RecyclerView.OnScrollListener {
    final LiveLazyFragment fragment;
    LiveScrollListener(LiveLazyFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (fragment.scrollListener != null) {
            fragment.scrollListener.onItemVisible(recyclerView, newState);
        }

        if ("1".equals(fragment.classifyId)) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // On idle, span assignments and item decorations are recomputed. This lets the
                    // staggered grid re-lay items that moved columns and keeps their spacing
                    // consistent.
                    fragment.layoutManager.invalidateSpanAssignments();
                    recyclerView.invalidateItemDecorations();
                    break;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (fragment.scrollListener != null) {
            fragment.scrollListener.onItemChanged(recyclerView, dx, dy);
        }
        DebugLog.logError("liveLazyListener", "dy====" + dy);
    }
}
