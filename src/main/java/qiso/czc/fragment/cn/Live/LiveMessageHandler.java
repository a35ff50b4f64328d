/*
 * Handler that runs timed show/hide animations on the audience screen. Each show message schedules
 * its own hide message, so one send gives a show and then a delayed hide. MSG_LIKE_LIMIT triggers
 * syncCounts.
 */
package qiso.czc.fragment.cn.Live;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class LiveMessageHandler extends Handler {
	final AudienceDetailFragement fragment;

	LiveMessageHandler(AudienceDetailFragement audienceDetailFragement) {
		fragment = audienceDetailFragement;

	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == AudienceDetailFragement.MSG_FOLLOW_HINT_SHOW) {
			fragment.attentionView.showAnimator();
			// The follow hint stays for 8 seconds (8 * 1000 ms) before MSG_FOLLOW_HINT_HIDE hides
			// it.
			fragment.uiHandler.sendEmptyMessageDelayed(AudienceDetailFragement.MSG_FOLLOW_HINT_HIDE, 8 * 1000);
		} else if (msg.what == AudienceDetailFragement.MSG_FOLLOW_HINT_HIDE) {
			fragment.attentionView.hideAnimator();
		}
		if (msg.what == AudienceDetailFragement.MSG_GOODS_AD_HIDE) {
            //购物车
			fragment.shoppingView.showAnimator();
			fragment.uiHandler.sendEmptyMessageDelayed(AudienceDetailFragement.MSG_RESERVED, 10 * 1000);
		}
		if (msg.what == AudienceDetailFragement.MSG_RESERVED) {
            //隐藏内容
			fragment.shoppingView.hideAnimator();
		} else if (msg.what == AudienceDetailFragement.MSG_LIKE_LIMIT) {
			fragment.syncCounts();
		}
	}
}
