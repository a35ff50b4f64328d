/*
 * TimerTask that runs on the Timer's own thread and only hands a new BannerScrollTask to the
 * fragment's mainHandler, so it never touches the pager itself.
 */
package qiso.czc.fragment.home;

import java.util.TimerTask;

class BannerTimerTask extends TimerTask {
    final NewHomeFragment fragment;

    BannerTimerTask(NewHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mainHandler.post(new BannerScrollTask(this));
    }
}
