/*
 * RecyclerView that claims each gesture from its parent on touch down. It hands the gesture back
 * only once the finger has moved vertically by more than the touch slop and by more than it moved
 * horizontally. This keeps horizontal drags in the list while vertical drags can still reach the
 * parent.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 横向滑动的列表：横向拖动时不让父布局（如 ViewPager）抢走手势。
 */
public class HorizontalRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Asking on down keeps the parent from intercepting before the direction of the
                // drag is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // With a slop of 16, a move of dx 5 and dy 20 releases the parent; dx 30 and dy 20
                // keeps it blocked.
                if (dy > touchSlop && dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
