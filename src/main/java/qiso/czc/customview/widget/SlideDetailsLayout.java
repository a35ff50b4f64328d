/*
 * Two-page vertical slider: the first child fills the view and the second sits one view height
 * below it, and offset shifts both. A drag is intercepted once it passes the touch slop toward the
 * other page while the current page cannot scroll further that way. onTouchEvent then moves offset
 * with the finger, and on release open or collapse animates offset to -height or to 0. status
 * records the target page, is saved as its ordinal, and on restore is applied through a posted
 * jump without animation.
 */
package qiso.czc.customview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Product page of two stacked pages (its two children): pulling up at the end of the front page
 * slides the details page in from below, pulling down at the top of the details page slides back.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);
    }

    /**
     * 拉动超过页面高度的这个比例时切换页面
     */
    private static final float SWITCH_PERCENT = 0.2f;

    /**
     * Changed at the start of open or collapse, before the slide finishes; onTouchEvent uses it to
     * choose the drag baseline.
     */
    Status status = Status.CLOSE;
    /**
     * 前页的纵向位移：0 显示前页，-高度 显示详情页
     */
    float offset;
    OnSlideDetailsListener onSlideDetailsListener;
    private View frontView;
    private View behindView;
    private float downY;
    private int touchSlop;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs two children after inflation, since onLayout calls layout on both.
        frontView = getChildAt(0);
        behindView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from the specs whatever their modes, then measures each child at exactly
        // this view's size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        int top = (int) offset;
        frontView.layout(0, top, getMeasuredWidth(), top + height);
        // Example: with height 1000 and offset -400, the front page spans -400 to 600 and the
        // details page spans 600 to 1600.
        behindView.layout(0, top + height, getMeasuredWidth(), top + 2 * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // An upward drag (negative dy) past the slop on the front page, when no visible
                // part of it can scroll further down.
                if (status == Status.CLOSE && dy < -touchSlop && !canScroll(frontView, 1)) {
                    return true;
                }
                // A downward drag past the slop on the details page, once its content can no
                // longer scroll up.
                if (status == Status.OPEN && dy > touchSlop && !canScroll(behindView, -1)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag baseline: 0 on the front page and -height on the details page.
        float base = status == Status.OPEN ? -getMeasuredHeight() : 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claiming the down event means the following move and up events come to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped to the range -height to 0. For example, with height 1000 on the front
                // page, a 300 px upward drag gives -300 and a downward drag stays at 0.
                offset = Math.max(-getMeasuredHeight(), Math.min(0, base + ev.getY() - downY));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = Math.abs(offset - base);
                // Switches pages when the drag exceeds 20% of the height; at 1000 px, moving 250
                // switches and moving 150 springs back to the current page.
                if (moved > getMeasuredHeight() * SWITCH_PERCENT) {
                    if (status == Status.CLOSE) {
                        open(true);
                    } else {
                        collapse(true);
                    }
                } else if (status == Status.CLOSE) {
                    collapse(true);
                } else {
                    open(true);
                }
                return true;
        }
        return false;
    }

    /**
     * 显示详情页
     */
    public void open(boolean smooth) {
        status = Status.OPEN;
        // An offset of minus the height moves the front page fully up, so the details page fills
        // the view.
        slideTo(-getMeasuredHeight(), smooth, true);
    }

    /**
     * 回到前页
     */
    public void collapse(boolean smooth) {
        status = Status.CLOSE;
        slideTo(0, smooth, false);
    }

    void onOpened() {
        behindView.scrollTo(0, 0);
    }

    private void slideTo(float target, boolean smooth, boolean open) {
        // Without animation, offset jumps at once and the listener is told at once. The animated
        // path hands frame updates and the finish to SlideUpdateListener and SlideEndListener.
        if (!smooth) {
            offset = target;
            requestLayout();
            if (onSlideDetailsListener != null) {
                onSlideDetailsListener.onStatusChanged(status);
            }
            return;
        }
        // Starts from the current offset, so a release in mid-drag continues from where the finger
        // left the pages.
        ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(300);
        animator.addUpdateListener(new SlideUpdateListener(this));
        animator.addListener(new SlideEndListener(this, open));
        animator.start();
    }

    /**
     * Depth-first search: true if the view itself or any visible descendant can scroll in the
     * given direction, where 1 is down and -1 is up.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Saved as the enum ordinal and restored by indexing Status.values(), so the order of the
        // constants must stay the same.
        state.status = status.ordinal();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        SavedState state = (SavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        status = Status.values()[state.status];
        // Posted so the jump runs later on the UI thread, after measuring; open(false) reads the
        // measured height.
        if (status == Status.OPEN) {
            post(new SlideOpenRunnable(this));
        } else {
            post(new SlideDetailsCollapseRunnable(this));
        }
    }

    static class SlideOpenRunnable implements Runnable {
        final SlideDetailsLayout layout;

        SlideOpenRunnable(SlideDetailsLayout layout) {
            this.layout = layout;
        }

        @Override
        public void run() {
            layout.open(false);
        }
    }

    static class SavedState extends BaseSavedState {
        int status;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source);
            // Reads fields in the same order writeToParcel writes them.
            status = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(status);
        }

        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
    }
}
