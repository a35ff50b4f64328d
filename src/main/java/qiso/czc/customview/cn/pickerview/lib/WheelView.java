/*
 * Draws a list of strings as a wheel of 7 rows of equal height and turns vertical drags into a
 * pixel offset, totalScrollY. The current item is initPosition plus the rounded number of rows
 * scrolled. That index wraps around when isLoop is set and is clamped otherwise. Snapping and
 * flinging run as tasks on a single-thread scheduler, and only one task is held in future at a
 * time; each new gesture or scroll cancels it first. onItemSelected posts the selection report to
 * the listener 200 ms later.
 */
package qiso.czc.customview.cn.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Vertical picker wheel: drag or fling the items, the wheel snaps to the nearest item and reports
 * it as selected.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;

    final WheelHandler handler = new WheelHandler(this);
    OnItemSelectedListener onItemSelectedListener;
    /** Scrolled distance in px from the initial item; grows when scrolling to later items. */
    int totalScrollY;
    /**
     * When true, indexes wrap modulo the item count and dragging is not bounded.
     */
    boolean isLoop;
    /**
     * Row height in px is twice the text size: 18 sp at scaled density 3 gives 54 px text and 108
     * px rows.
     */
    float itemHeight;
    int initPosition;

    private final ScheduledExecutorService executor = newIdleTimingExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<String>();
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * A single thread that may end after 1 s idle, so a wheel that is not scrolling keeps no
     * thread alive.
     */
    private static ScheduledExecutorService newIdleTimingExecutor() {
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1);
        pool.setKeepAliveTime(1, TimeUnit.SECONDS);
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xffaaaaaa);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xff2a2a2a);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = textSize * 2;
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setItems(List<String> items) {
        this.items = items;
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        // Resetting the offset makes the given position the current item.
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        if (items.isEmpty()) {
            return 0;
        }
        // E.g. initPosition 2, itemHeight 108, totalScrollY 250: 250/108 ≈ 2.31 rounds to 2,
        // giving index 4. With 10 items and looping, -3 wraps to 7 through the double modulo,
        // which Java's % alone would leave negative.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            index = ((index % items.size()) + items.size()) % items.size();
        } else {
            index = Math.max(0, Math.min(items.size() - 1, index));
        }
        return index;
    }

    void cancelFuture() {
        // cancel(true) also interrupts a run in progress; an already cancelled future is left
        // alone.
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Moves the wheel by the rest of a step so that an item sits in the middle.
     */
    void smoothScroll(ACTION action) {
        cancelFuture();
        // Gives the offset into the current row, kept positive for negative totalScrollY: with
        // itemHeight 108, totalScrollY -30 gives ((-30 % 108) + 108) % 108 = 78. Past half a row,
        // the wheel moves forward by the rest (108 - 78 = 30); otherwise it moves back by the
        // offset, so the nearest row lands in the middle.
        int offset = (int) (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
        if (offset > itemHeight / 2.0F) {
            offset = (int) (itemHeight - offset);
        } else {
            offset = -offset;
        }
        // Runs at once, then every 10 ms until cancelled.
        future = executor.scheduleWithFixedDelay(new WheelScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Starts a fling with the gesture's vertical velocity.
     */
    void scrollBy(float velocityY) {
        cancelFuture();
        // Fling runs every 5 ms, twice as often as the snap.
        future = executor.scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    void onItemSelected() {
        if (onItemSelectedListener != null) {
            // The report waits 200 ms on the UI thread and is skipped when no listener is set.
            postDelayed(new WheelSelectRunnable(this), 200L);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 7 rows of height; resolveSize lets the parent's spec cap it.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2.0F;
        // change counts whole rows scrolled and itemOffset is the rest. Both truncate toward zero,
        // so for negative totalScrollY both are zero or negative.
        int change = (int) (totalScrollY / itemHeight);
        float itemOffset = totalScrollY % itemHeight;
        // Draws 4 rows each side of the middle, one more than the 3 fully visible, so rows sliding
        // in at the edges are drawn while partly shown.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + change + k;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + k * itemHeight - itemOffset;
            // The row within half a row of the middle is drawn dark and the rest grey.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2.0F ? centerPaint : outerPaint;
            // Shifts the baseline so the text's vertical centre sits on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2.0F;
            canvas.drawText(items.get(index), getWidth() / 2.0F, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; its result decides below whether a release still
        // needs a snap.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y keeps the distance independent of this view's position. Dragging up
                // gives a positive dy and scrolls to later items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    // Without looping, the offset stays between the first item (top) and the last
                    // (bottom): with initPosition 2, 10 items and 108 px rows, that is -216..756.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Up, cancel and other actions snap to the nearest row unless the gesture detector
                // reported the event as handled.
                if (!flung) {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }
}
