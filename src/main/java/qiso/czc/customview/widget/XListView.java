/*
 * ListView with a pull-down refresh header and a pull-up load-more footer. onTouchEvent tracks the
 * finger: moves at the top grow the header, and moves at the bottom grow the footer's bottom
 * margin. Lifting the finger either fires onRefresh or onLoadMore through the XListViewListener,
 * then springs the header or footer back with a Scroller driven in computeScroll. The view
 * registers itself as its own scroll listener to record totalItemCount, and forwards scroll events
 * to the listener given to setOnScrollListener. The footer is attached on the first setAdapter
 * call.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.DebugLog;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    public interface XListViewListener {
        void onRefresh();
        void onLoadMore();
    }

    public interface FooterScrollListener extends OnScrollListener {
        void onScrollFooter(View view);
    }

    /**
     * -1 marks that no gesture is in progress; it is reset whenever a finger lifts or the gesture
     * is cancelled.
     */
    private float lastY = -1; // save event y
    private Scroller scroller;
    private OnScrollListener scrollListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private XListViewListener xListViewListener;
    /**
     * Count reported by the last onScroll, which includes the header and footer rows.
     * totalItemCount - 2 is passed to the footer as the data rows, so 22 gives 20.
     */
    private int totalItemCount;
    private boolean loading;
    RelativeLayout headerContentLayout;
    private TextView headerTimeText;
    private XListViewHeader headerView;
    private XListViewFooter footerView;
    private boolean refreshing = false;
    private boolean footerAdded = false;
    /**
     * 0 means the scroller is animating the header height and 1 means the footer margin;
     * computeScroll reads this to pick which one to write.
     */
    private int scrollTarget;
    /**
     * Visible header height that must be exceeded to arm or fire a refresh; it stays 0 until
     * something assigns it.
     */
    int pullRefreshHeight;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setRefreshTime(String stamp) {
        headerTimeText.setText(stamp);
    }

    /**
     * Disabling only hides the header content; pulls still change the height but never arm or fire
     * a refresh.
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!pullRefreshEnable) {
            headerContentLayout.setVisibility(View.INVISIBLE);
        } else {
            headerContentLayout.setVisibility(View.VISIBLE);
            // As setPullLoadEnable(true) ends a load, this ends a refresh: the header closes.
            refreshing = false;
            headerView.setState(XListViewHeader.STATE_NORMAL);
            resetHeader();
        }
    }

    /**
     * Enabling also ends a pending load, resets the footer to normal and makes the footer
     * clickable through FooterClickListener; disabling collapses the footer and removes its click
     * handler.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!pullLoadEnable) {
            footerView.hideContent();
            footerView.setOnClickListener(null);
            setFooterDividersEnabled(false);
        } else {
            loading = false;
            footerView.showContent();
            footerView.setState(XListViewFooter.STATE_NORMAL, totalItemCount - 2);
            setFooterDividersEnabled(true);
            footerView.setOnClickListener(new FooterClickListener(this));
        }
    }

    public void setXListViewListener(XListViewListener l) {
        xListViewListener = l;
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registers itself with the superclass so onScroll can record totalItemCount; the
        // overridden setOnScrollListener stores outside listeners separately rather than replacing
        // this one.
        super.setOnScrollListener(this);

        headerView = new XListViewHeader(context);
        headerContentLayout = headerView.findViewById(R.id.xlistview_header_content);
        headerTimeText = headerView.findViewById(R.id.xlistview_header_time);
        addHeaderView(headerView);

        footerView = new XListViewFooter(context);
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
    }

    /**
     * Only listeners that implement FooterScrollListener hear about header drags and animation
     * steps.
     */
    private void invokeOnScrolling() {
        AbsListView.OnScrollListener listener = scrollListener;
        if (listener instanceof FooterScrollListener) {
            FooterScrollListener footerScrollListener = (FooterScrollListener) listener;
            footerScrollListener.onScrollFooter(this);
        }
    }

    private void updateHeaderHeight(float delta) {
        // Adds delta to the current height, and the header clamps results below 0. While no
        // refresh runs, the state toggles between ready and normal; for example, a threshold of
        // 150 and a height of 160 gives ready.
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        if (pullRefreshEnable && !refreshing) {
            if (headerView.getVisiableHeight() > pullRefreshHeight) {
                headerView.setState(XListViewHeader.STATE_READY);
            } else {
                headerView.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        // Keeps the list pinned at its top while the header is stretched.
        setSelection(0);
    }

    /**
     * Springs the header back over 400 ms, to 0 normally or to pullRefreshHeight while refreshing.
     * For example, refreshing at height 300 with a threshold of 200 scrolls by -100 to reach 200.
     * A refreshing header already at or below the threshold is left alone.
     */
    private void resetHeader() {
        int height = headerView.getVisiableHeight();
        if (height == 0) {
            return;
        }
        if (refreshing && height <= pullRefreshHeight) {
            return;
        }
        int finalHeight = 0;
        if (refreshing && height > pullRefreshHeight) {
            finalHeight = pullRefreshHeight;
        }
        scrollTarget = 0;
        scroller.startScroll(0, height, 0, finalHeight - height, 400);
        invalidate();
    }

    private void updateFooterMargin(float delta) {
        // The footer turns ready once its margin passes 50 px; for example, 40 plus a 15 px delta
        // gives 55. A negative result is ignored by setBottomMargin.
        int margin = footerView.getBottomMargin() + (int) delta;

        if (pullLoadEnable && !loading) {
            if (margin > 50) {
                footerView.setState(XListViewFooter.STATE_READY, totalItemCount - 2);
            } else {
                footerView.setState(XListViewFooter.STATE_NORMAL, totalItemCount - 2);
            }
        }
        footerView.setBottomMargin(margin);
    }


    /**
     * Animates the bottom margin back to 0 over 400 ms; nothing happens when it is already 0.
     */
    private void resetFooter() {
        int bottomMargin = footerView.getBottomMargin();
        if (bottomMargin > 0) {
            scrollTarget = 1;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
            invalidate();
        }
    }

    /**
     * Sets loading so that further pulls cannot start another load until setPullLoadEnable(true)
     * clears it.
     */
    final void startLoadMore() {
        DebugLog.logError("XLISTVIEW", totalItemCount+"个");

        loading = true;
        footerView.setState(XListViewFooter.STATE_LOADING, totalItemCount - 2);
        XListViewListener listener = xListViewListener;
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame writes the current value into the header height or
        // the footer margin chosen by scrollTarget, then schedules another frame.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                headerView.setVisiableHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recorded before forwarding, because the touch and footer logic use it to spot the last
        // row.
        this.totalItemCount = totalItemCount;
        OnScrollListener listener = scrollListener;
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        OnScrollListener listener = scrollListener;
        if (listener != null) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fallback for a gesture whose down event was not seen, so that the first move still has a
        // starting point.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        // action 0 is ACTION_DOWN, 2 is ACTION_MOVE
        int action = ev.getAction();
        if (action == 0) {
            lastY = ev.getRawY();
        } else if (action != 2) {
            // Up or cancel ends the gesture, and which end of the list is showing decides between
            // refresh and load-more.
            lastY = -1;
            if (getFirstVisiblePosition() == 0) {
                // A refresh fires only when the header is released past the threshold; otherwise
                // the header just springs back.
                if (pullRefreshEnable && headerView.getVisiableHeight() > pullRefreshHeight) {
                    refreshing = true;
                    headerView.setState(XListViewHeader.STATE_REFRESHING);
                    XListViewListener listener = xListViewListener;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                resetHeader();
            } else if (getLastVisiblePosition() == totalItemCount - 1) {
                // Load-more needs the footer pulled beyond 50 px and no load already running.
                if (pullLoadEnable && footerView.getBottomMargin() > 50 && !loading) {
                    startLoadMore();
                }
                resetFooter();
            }
        } else {
            // Finger movement is damped by 1.8, so a 90 px drag changes the header height by 50
            // px; the delta is negated for the footer so that pulling up grows its margin.
            float deltaY = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            // The header keeps tracking while it is partly open, so dragging back up shrinks it
            // instead of scrolling the list.
            if (getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                updateHeaderHeight(deltaY / 1.8F);
                invokeOnScrolling();
            } else if (getLastVisiblePosition() == totalItemCount - 1
                    && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
                updateFooterMargin(-deltaY / 1.8F);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added only once, on the first adapter, so later adapters do not add a
        // second footer.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }
}
