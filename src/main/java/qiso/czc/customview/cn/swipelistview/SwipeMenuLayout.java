/*
 * Lays out the content view and the menu view side by side and shifts both left by offset, the
 * width of menu shown. setOffset keeps that value between 0 and the menu's measured width. The
 * list feeds touch events to onSwipe: down records the start, move follows the finger, and up or
 * cancel settles the row open or closed. The gesture listener given this layout can set flinging.
 * Every change of offset requests a new layout, so the row moves without animation.
 */
package qiso.czc.customview.cn.swipelistview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row of a SwipeMenuListView: the adapter's row view with the menu lying to its right. Swiping
 * left moves the row over to uncover the menu; on release the menu opens when more than half of
 * it shows or after a left fling, and closes otherwise.
 */
public class SwipeMenuLayout extends FrameLayout {
    View contentView;
    SwipeMenuView menuView;
    /**
     * 显示出来的菜单宽度
     */
    private int offset;
    private int downOffset;
    private float downX;
    boolean flinging;
    int flingDistance;
    int flingVelocity;
    private GestureDetector gestureDetector;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        float density = getResources().getDisplayMetrics().density;
        // 15 dp in px.
        flingDistance = (int) (15 * density);
        // Stored negative because leftward velocities are negative: 500 dp per second becomes
        // -1500 at density 3.
        flingVelocity = -(int) (500 * density);
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));
        addView(contentView);
        addView(menuView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The menu is measured to its own width (UNSPECIFIED) but exactly the content's height, so
        // its buttons fill the row's height.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        // E.g. width 1080, menu 300, offset 120: the content spans -120..960 and the menu
        // 960..1260, showing 120 px of it.
        contentView.layout(-offset, 0, width - offset, contentView.getMeasuredHeight());
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }

    /**
     * 处理横向滑动；返回 true 表示已经在滑动菜单
     */
    boolean onSwipe(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downOffset = offset;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving left raises the offset from its value at down: a finger going from 800 to
                // 650 with downOffset 0 gives 150.
                setOffset(downOffset + (int) (downX - event.getX()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release opens when flinging is set or more than half the menu shows: with a 300
                // px menu, 151 opens and 150 closes.
                if (flinging || offset > menuView.getMeasuredWidth() / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                break;
        }
        return true;
    }

    private void setOffset(int offset) {
        this.offset = Math.max(0, Math.min(offset, menuView.getMeasuredWidth()));
        requestLayout();
    }

    public boolean isOpen() {
        return offset > 0;
    }

    public void openMenu() {
        setOffset(menuView.getMeasuredWidth());
    }

    public void closeMenu() {
        setOffset(0);
    }

    public void setPosition(int position) {
        menuView.setPosition(position);
    }
}
