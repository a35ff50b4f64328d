/*
 * Wraps a content view made by the subclass in a vertical LinearLayout between two LoadingLayout
 * bars, and turns a vertical drag at the content's edge into a refresh. onInterceptTouchEvent
 * watches each gesture and claims it once the finger passes the touch slop toward an end that the
 * mode allows and the subclass reports ready. onTouchEvent then grows the matching bar by half the
 * finger travel and, on release, either starts a refresh or collapses the bar. refreshing,
 * currentMode and beingDragged are shared by both touch methods and startRefreshing, and the owner
 * must call onRefreshComplete to clear refreshing and hide both bars.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh container: a header above and a footer below the refreshable view. Pulling down
 * at the top (or up at the end) past the header height and letting go starts a refresh and calls
 * the listener; onRefreshComplete hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * DISABLED makes both touch methods return false at once; BOTH lets either end be pulled.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    protected T refreshableView;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    /**
     * Which ends may be pulled; the default allows only the header end.
     */
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * The end being pulled or refreshed: PULL_FROM_START or PULL_FROM_END.
     */
    private Mode currentMode = Mode.PULL_FROM_START;
    /**
     * While this is true and scrollingWhileRefreshingEnabled is false, both touch methods consume
     * every event, so the content cannot scroll until onRefreshComplete.
     */
    private boolean refreshing;
    private boolean scrollingWhileRefreshingEnabled;
    private boolean beingDragged;
    /**
     * Y of the last ACTION_DOWN; every drag distance is measured from it, so the slop is part of
     * the distance.
     */
    private float initialMotionY;
    private int touchSlop;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Moves smaller than this many pixels never start a pull, so taps and small jitters still
        // reach the content.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, "下拉刷新");
        footerLayout = new LoadingLayout(context, "上拉加载更多");
        refreshableView = createRefreshableView(context, attrs);
        // super.addView is needed because this class's addView override forwards children into the
        // content view. The content takes all height left between the bars (height 0, weight 1),
        // and the bars' params already exist at height 0 from their reset.
        super.addView(headerLayout, -1, headerLayout.getLayoutParams());
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(footerLayout, -1, footerLayout.getLayoutParams());
    }

    /**
     * Called from this constructor, before a subclass's own field initializers have run, so an
     * implementation must not depend on them.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 内容已在顶部，可以下拉
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 内容已到底部，可以上拉
     */
    protected abstract boolean isReadyForPullEnd();

    /**
     * Children given in the layout go into the refreshable view when it is a ViewGroup.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshingEnabled = enabled;
    }

    /**
     * Setting either kind of listener clears the other, so at most one is called per refresh.
     */
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * Gives access to the header bar only; the footer cannot be reached through it.
     */
    public LoadingLayout getLoadingLayoutProxy() {
        return headerLayout;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows the header as refreshing and calls the listener, as a pull down would.
     */
    public void setRefreshing() {
        startRefreshing(Mode.PULL_FROM_START);
    }

    /**
     * Collapses both bars whichever end refreshed; currentMode keeps its last value.
     */
    public void onRefreshComplete() {
        refreshing = false;
        headerLayout.reset();
        footerLayout.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || mode == Mode.DISABLED) {
            return false;
        }
        // During a refresh with scrolling off every gesture is taken here, which keeps the content
        // still.
        if (refreshing && !scrollingWhileRefreshingEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts undragged, and the false return lets the content receive
                // the down event.
                initialMotionY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // When scrolling is allowed during a refresh, moves go through to the content and
                // no second pull can start.
                if (refreshing) {
                    break;
                }
                float diff = event.getY() - initialMotionY;
                // A positive diff is a downward drag. Example: slop 16 px, finger from y 100 to y
                // 120 gives diff 20 > 16, so the header end takes the gesture if the mode allows
                // it and the content is at its top.
                if (diff > touchSlop && mode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                    beingDragged = true;
                    currentMode = Mode.PULL_FROM_START;
                } else if (diff < -touchSlop && mode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                    beingDragged = true;
                    currentMode = Mode.PULL_FROM_END;
                }
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent, and it stays true until
        // onTouchEvent handles UP or CANCEL.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mode == Mode.DISABLED) {
            return false;
        }
        if (refreshing && !scrollingWhileRefreshingEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = event.getY();
                // Claims the gesture only when the content sits at one of its edges.
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    // The bar moves at half the finger speed; the cast truncates the absolute
                    // travel before the integer division, e.g. 301.7 px becomes 301 / 2 = 150.
                    int distance = (int) Math.abs(event.getY() - initialMotionY) / 2;
                    loadingLayout(currentMode).pull(distance);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    int distance = (int) Math.abs(event.getY() - initialMotionY) / 2;
                    // Example at density 2: the trigger is 120 px, so a release after 250 px of
                    // travel gives 125 and starts the refresh, while 230 px gives 115 and the bar
                    // collapses.
                    if (distance >= loadingLayout(currentMode).getTriggerHeight()) {
                        startRefreshing(currentMode);
                    } else {
                        loadingLayout(currentMode).reset();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Any value other than PULL_FROM_END maps to the header.
     */
    private LoadingLayout loadingLayout(Mode end) {
        return end == Mode.PULL_FROM_END ? footerLayout : headerLayout;
    }

    /**
     * State is set before the listener runs, so isRefreshing is already true inside it and a
     * synchronous onRefreshComplete call from the listener is not overwritten.
     */
    private void startRefreshing(Mode end) {
        refreshing = true;
        currentMode = end;
        loadingLayout(end).refreshing();
        // A one-method listener is called for either end; a two-method listener learns which end
        // was pulled.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (end == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    /**
     * The header or footer: its state text and the time of the last refresh. Hidden (height 0)
     * until pulled.
     */
    public static class LoadingLayout extends LinearLayout {
        private TextView labelView;
        private TextView lastUpdatedView;
        private String pullLabel;
        private int triggerHeight;

        LoadingLayout(Context context, String pullLabel) {
            super(context);
            this.pullLabel = pullLabel;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // 60 dp in pixels, e.g. 180 px at density 3. A pull must reach this height to trigger,
            // and the bar holds this height while refreshing.
            triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
            labelView = new TextView(context);
            labelView.setGravity(Gravity.CENTER);
            lastUpdatedView = new TextView(context);
            lastUpdatedView.setGravity(Gravity.CENTER);
            // Takes no space until setLastUpdatedLabel gives it text.
            lastUpdatedView.setVisibility(GONE);
            addView(labelView);
            addView(lastUpdatedView);
            // Leaves the bar collapsed and gives it layout params, which the outer constructor
            // reads through getLayoutParams when it adds the bar.
            reset();
        }

        int getTriggerHeight() {
            return triggerHeight;
        }

        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedView.setText(label);
            lastUpdatedView.setVisibility(VISIBLE);
        }

        void pull(int distance) {
            labelView.setText(distance >= triggerHeight ? "松开刷新" : pullLabel);
            // The height is capped at twice the trigger, e.g. trigger 120 with distance 300 gives
            // 240.
            setHeight(Math.min(distance, triggerHeight * 2));
        }

        void refreshing() {
            labelView.setText("正在加载...");
            setHeight(triggerHeight);
        }

        void reset() {
            labelView.setText(pullLabel);
            setHeight(0);
        }

        private void setHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Before the bar is attached it has no params, so new LinearLayout params are made;
            // later calls resize the existing params, and setLayoutParams requests a new layout.
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            params.height = height;
            setLayoutParams(params);
        }
    }
}
