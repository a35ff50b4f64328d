/*
 * Changes the audience screen's notice title text once the countdown view reports that the
 * broadcast is close to starting.
 */
package qiso.czc.fragment.cn.Live;

import cn.iwgang.countdownview.CountdownView;

class CountdownIntervalListener implements CountdownView.OnCountdownIntervalListener {


    final AudienceDetailFragement fragment;

    CountdownIntervalListener(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    /**
     * Called on each countdown interval with l as the remaining time in ms, so 299999 passes the
     * test and 300000 does not.
     */
    @Override
    public void onInterval(CountdownView countDownTimerView, long l) {
        // less than five minutes left
        if (l - 300000L < 0L)
            fragment.noticeTitleText.setText("直播即将开始，记得来围观哦");
    }
}
