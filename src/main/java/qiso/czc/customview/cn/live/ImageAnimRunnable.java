/*
 * Switches the popup's focus button to its end image, then posts a ScaleOutRunnable on that button
 * to shrink it one second later.
 */
package qiso.czc.customview.cn.live;

import qiso.czc.activity.czc_version10.R;

  class ImageAnimRunnable implements Runnable {
    final AudienceCouponPopup host;

    ImageAnimRunnable(AudienceCouponPopup popup){
        this.host = popup;
    }

            @Override
    public void run() {
                host.focusButton.setImageResource(R.mipmap.icon_video_care_anim_end);
                host.focusButton.postDelayed(new ScaleOutRunnable(this),
                        1000);//缩小
            }
        }
