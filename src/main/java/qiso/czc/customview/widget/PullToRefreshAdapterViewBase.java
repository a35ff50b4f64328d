/*
 * Adds pull-readiness tests for an AbsListView to PullToRefreshBase, plus a notice when the end of
 * the list is reached. Both constructors register this object as the list's scroll listener.
 * onScroll records whether the end of the list is in view, and onScrollStateChanged calls the
 * listener once scrolling comes to rest there.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * Pull-to-refresh around a list or a grid: tells when the last item shows and takes an empty
 * view.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> implements AbsListView.OnScrollListener {
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private boolean lastItemVisible;

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
        refreshableView.setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView.setOnScrollListener(this);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    public void setEmptyView(View emptyView) {
        refreshableView.setEmptyView(emptyView);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops while the end is in view, not on every scroll frame.
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && onLastItemVisibleListener != null) {
            onLastItemVisibleListener.onLastItemVisible();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the visible range reaches the second-to-last item or beyond; for example, with
        // 20 items, first 15 and 4 visible gives 19 >= 19.
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // An empty list counts as being at both the top and the bottom, so a pull is allowed in
        // either direction.
        if (refreshableView.getCount() == 0) {
            return true;
        }
        View first = refreshableView.getChildAt(0);
        // Requires the first item to be fully shown, with its top not above the list's top
        // padding.
        return refreshableView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= refreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        int count = refreshableView.getCount();
        if (count == 0) {
            return true;
        }
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        // The last adapter item must be visible and its bottom must lie within the list's height.
        return refreshableView.getLastVisiblePosition() == count - 1 && last != null && last.getBottom() <= refreshableView.getHeight();
    }
}
