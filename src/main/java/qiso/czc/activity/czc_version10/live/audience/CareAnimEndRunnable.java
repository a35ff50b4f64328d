/*
 * Switches the care icon of a LiveFinishActivity to its end image, then after one second posts a
 * ScaleOutRunnable that shrinks the icon away.
 */
package qiso.czc.activity.czc_version10.live.audience;

import qiso.czc.activity.czc_version10.R;

class CareAnimEndRunnable implements Runnable {
    final LiveFinishActivity activity;

    CareAnimEndRunnable(LiveFinishActivity liveFinishActivity) {
        activity = liveFinishActivity;
    }

    @Override
    public void run() {
        activity.careIcon.setImageResource(R.mipmap.icon_video_care_anim_end);
        activity.careIcon.postDelayed(new ScaleOutRunnable(this), 1000);
    }
}
