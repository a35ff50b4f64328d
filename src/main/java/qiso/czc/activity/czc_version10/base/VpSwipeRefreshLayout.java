/*
 * Extends SwipeRefreshLayout with per-gesture tracking in onInterceptTouchEvent. The down position
 * is recorded, and the first move past the system touch slop that is mostly sideways sets
 * isDragging. After that, every further move in the gesture returns false until up, cancel or a
 * new down resets it. setAllowIntercept(false) turns interception off entirely.
 */
package qiso.czc.activity.czc_version10.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 横向滑动超过阈值时不拦截事件，交给子View处理
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaled touch slop is the distance a finger must travel before it counts as a move.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 设置下拉刷新的颜色
        setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
    }

    private boolean allowIntercept = true;
    /**
     * 是否允许拦截事件，默认为允许。如果不允许则不自己拦截
     */
    public void setAllowIntercept(boolean allow) {
        allowIntercept = allow;
    }
    private int touchSlop = 0;
    private float downX;
    private float downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!allowIntercept){
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    return false;
                }

                final float ry = ev.getY();
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ry - downY);
                // With a slop of 16 px, a move of 20 px across and 5 px down counts as horizontal,
                // while 10 px across does not, whatever the vertical distance.
                if (dx > touchSlop && dx > dy) {
                    isDragging = true;
                    return false;
                }
                break;
        }
        // Vertical and small moves fall through to SwipeRefreshLayout's own handling.
        return super.onInterceptTouchEvent(ev);
    }





    private boolean isDragging;
}
