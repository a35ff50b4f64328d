/*
 * A pull-to-refresh frame whose constructors each install a PullToRefreshHeader as both header
 * view and UI handler. It also records whether a child has asked it not to intercept touches.
 * While that flag is set, events go to dispatchTouchEventSupper instead of the normal dispatch. A
 * finger-up clears the flag again.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FixScrollerPtrFrameLayout extends PtrFrameLayout {
    private boolean disallowIntercept = false;

    public FixScrollerPtrFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    private void initHeader() {
        PullToRefreshHeader header = new PullToRefreshHeader(getContext());
        addPtrUIHandler(header);
        setHeaderView(header);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger up, the flag is cleared and horizontal-move disabling is switched back on, so
        // the next gesture starts on the normal path.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            this.requestDisallowInterceptTouchEvent(false);
            disableWhenHorizontalMove(true);
        }
        // While a child holds the disallow flag, super.dispatchTouchEvent is bypassed and
        // dispatchTouchEventSupper(ev) gets the event.
        if (disallowIntercept) {
            return dispatchTouchEventSupper(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The flag is stored before the super call so that dispatchTouchEvent can choose its path
        // from the latest request.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public FixScrollerPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();

    }

    public FixScrollerPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();

    }
}
