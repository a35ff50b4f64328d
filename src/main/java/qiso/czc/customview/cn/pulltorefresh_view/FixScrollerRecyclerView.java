/*
 * A RecyclerView that settles, move by move, who scrolls the gesture. On a press, and on a move
 * whose horizontal change exceeds its vertical change, it asks its parent not to intercept. On a
 * vertical move it lets the parent intercept. The previous touch position is kept between events
 * to compute these changes.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixScrollerRecyclerView extends RecyclerView {
    private int lastX;
    private int lastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时先禁止父布局拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // Changes are measured against the previous event. Going from (100,200) to
                // (112,205) gives 12 > 5, so the list keeps the gesture; equal changes count as
                // vertical.
                int deltaX = x - lastX;
                int deltaY = y - lastY;

                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    // 横向滑动时，由RecyclerView处理滑动事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 纵向滑动时，允许父布局拦截滑动事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            default:
                break;
        }

        // These are updated on every action, including the press, so the first move compares
        // against the press point.
        lastX = x;
        lastY = y;

        return super.dispatchTouchEvent(event);
    }

    public FixScrollerRecyclerView(Context context) {
        super(context);
    }

    public FixScrollerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixScrollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
