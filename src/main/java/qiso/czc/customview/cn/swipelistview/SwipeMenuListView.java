/*
 * Decides for each gesture whether a row swipe or the list's own scrolling gets the touch. On down
 * it records the touched row and closes any other open row. Once a move goes more than touchSlop
 * sideways and further across than down, the list takes the gesture and forwards down, move and up
 * to that row's SwipeMenuLayout. setAdapter wraps the given adapter so that rows are
 * SwipeMenuLayouts; a touch on any other view starts no swipe. swipeListener hears the start and
 * end of each swipe with the row position.
 */
package qiso.czc.customview.cn.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows can be swiped left to show a menu (delete, …) made by a SwipeMenuCreator.
 */
public class SwipeMenuListView extends ListView {
    SwipeMenuCreator menuCreator;
    OnMenuItemClickListener itemClickListener;
    OnMenuCloseListener menuCloseListener;
    private OnSwipeListener swipeListener;
    private SwipeMenuLayout touchView;
    private int touchPosition;
    private float downX;
    private float downY;
    private boolean swiping;
    private int touchSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Distance in px a finger must move before it counts as a drag, from the system's view
        // configuration.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new SwipeMenuListAdapter(this, getContext(), adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is recorded here too, because a child that consumes it keeps it from reaching
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        }
        // Returning true takes the rest of the gesture from the child; later events arrive in
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && isHorizontalSwipe(ev)) {
                    swiping = true;
                    if (swipeListener != null) {
                        swipeListener.onSwipeStart(touchPosition);
                    }
                    // A copy turned into a down at the first press point is sent first, so the row
                    // measures from where the finger started rather than from where the swipe was
                    // detected.
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    down.setLocation(downX, downY);
                    touchView.onSwipe(down);
                    down.recycle();
                }
                if (swiping) {
                    touchView.onSwipe(ev);
                    // Returning without calling super keeps the list from scrolling while a row is
                    // swiped.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    touchView.onSwipe(ev);
                    swiping = false;
                    if (swipeListener != null) {
                        swipeListener.onSwipeEnd(touchPosition);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 按下时记下所在的行；别的行的菜单开着时先关上
     */
    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        // Off any row, pointToPosition gives -1, getChildAt returns null for the out-of-range
        // index, and touchView stays null so no swipe starts.
        int position = pointToPosition((int) downX, (int) downY);
        View view = getChildAt(position - getFirstVisiblePosition());
        // Only a row other than the pressed one is closed, so pressing the open row lets it be
        // dragged back.
        if (touchView != null && touchView.isOpen() && touchView != view) {
            touchView.closeMenu();
        }
        touchPosition = position;
        touchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // E.g. with a slop of 24 px, dx 30 and dy 10 is a swipe, while dx 30 and dy 40 is not.
        return touchView != null && dx > touchSlop && dx > dy;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnMenuCloseListener {
        void onMenuClosed();
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
