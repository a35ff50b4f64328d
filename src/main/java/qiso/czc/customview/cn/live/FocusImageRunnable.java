/*
 * Shows the "followed" end icon on the dialog's focus image, then posts the shrink animation to
 * run 1000 ms later.
 */
package qiso.czc.customview.cn.live;

import qiso.czc.activity.czc_version10.R;

class FocusImageRunnable implements Runnable {

    final LivecouponsDialog dialog;

    FocusImageRunnable(LivecouponsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        //显示已关注
        dialog.livePopupWindowFocusImageView.setImageResource(R.mipmap.icon_video_care_anim_end);
        // The runnable keeps this instance so it can reach the same dialog.
        dialog.livePopupWindowFocusImageView.postDelayed(new FocusAnimationRunnable(this), 1000);
    }

}
