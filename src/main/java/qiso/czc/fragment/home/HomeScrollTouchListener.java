/*
 * Touch listener that records the scroll offset into NewHomeFragment. It shows the back-to-top
 * image once the view has scrolled past its own height.
 */
package qiso.czc.fragment.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * 首页滚动：滚过一屏后显示回到顶部按钮
 */
class HomeScrollTouchListener implements View.OnTouchListener {
    final NewHomeFragment fragment;

    HomeScrollTouchListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            fragment.lastPosition = view.getScrollY();
            // For example, a view 1200px tall shows the image at scrollY 1300 and hides it again
            // at 1200 or less.
            fragment.topImage.setVisibility(fragment.lastPosition > view.getHeight() ? View.VISIBLE : View.GONE);
        }
        // Returning false leaves the event to the view, so scrolling still works.
        return false;
    }
}
