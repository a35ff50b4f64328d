/*
 * Stops the banner auto-scroll while a finger is down and restarts it on release unless
 * bannerPaused is set. Returning false leaves the touch to the view's normal handling.
 */
package qiso.czc.fragment.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸监听，用于控制轮播暂停
 */
class HomeTouchListener implements View.OnTouchListener {
    final NewHomeFragment home;

    HomeTouchListener(NewHomeFragment home) {
        this.home = home;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (home.bannerPaused == false) {
                home.startBannerTimer();
            }
        } else {
            home.stopBannerTimer();
        }
        return false;
    }
}
