/*
 * Runs on the anchor screen's message loop and acts on message codes. A goods message shows the
 * shopping view and queues a refresh that hides it ten seconds later. A speed message passes its
 * text on. The like timer requeues itself at likeLimitMs intervals and syncs counts each time.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.os.Handler;
import android.os.Message;

import qiso.czc.utils.common.Live.NetWorkSpeedUtils;

class AnchorHandler extends Handler {
        AnchorHandler(AnchorActivity activity) {
            this.activity = activity;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AnchorActivity.MSG_GOODS_SHOW) {
                activity.shoppingView.showAnimator();
                activity.msgHandler.sendEmptyMessageDelayed(AnchorActivity.MSG_AUTO_REFRESH, 10000L);
            }

            if (msg.what == AnchorActivity.MSG_AUTO_REFRESH) {
                activity.shoppingView.hideAnimator();
            } else if (msg.what == NetWorkSpeedUtils.SHOW_NETWORK_SPEED) {
                activity.updateNetSpeed(msg.obj.toString());
            } else if (msg.what == AnchorActivity.MSG_LIKE_TIMER) {
                // Reschedules before syncing, so the timer keeps running even if syncLiveInfoCount
                // throws.
                activity.msgHandler.sendEmptyMessageDelayed(AnchorActivity.MSG_LIKE_TIMER, activity.likeLimitMs);
                activity.syncLiveInfoCount();
            } else if (msg.what == AnchorActivity.MSG_HEART) {
                ;
            }

        }

        final AnchorActivity activity;
    }
