/*
 * A main-thread Handler drives a self-reposting Runnable: each run advances one page and reposts
 * itself after interval only while the autoScroll flag is set. startAutoScroll and stopAutoScroll
 * set that flag and clear pending posts, and detaching from the window also clears them.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 自动翻页的 ViewPager：startAutoScroll 后每隔 interval 毫秒翻到下一页，stopAutoScroll 停止。
 * 设置了 nestedpParent 时，按下后不让外层滚动布局拦截滑动。
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // interval is read at each repost, so setInterval takes effect from the next page
            // turn.
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScroll;
    private ViewGroup nestedpParent;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing before posting leaves a single pending task even if start is called repeatedly.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** 直接跳到 position 页（不滚动动画） */
    public void setCurrentPosition(int position) {
        setCurrentItem(position, false);
    }

    public void setNestedpParent(ViewGroup nestedpParent) {
        this.nestedpParent = nestedpParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event asks the parent not to intercept; the parent's flag then applies for
        // the rest of that gesture.
        if (nestedpParent != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            nestedpParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter or a single page there is no page to turn to, but the task still
        // reposts.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Wraps to the first page after the last, e.g. with 3 pages page 2 goes to 0, animated.
        setCurrentItem(next < adapter.getCount() ? next : 0, true);
    }
}
