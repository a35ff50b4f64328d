/*
 * TimerTask that shows the fragment's tip toast; it runs on the Timer's own thread, not the UI
 * thread.
 */
package qiso.czc.fragment.cn.Live;

import java.util.TimerTask;

class ShowTipTask extends TimerTask {
	final AudienceDetailFragement fragment;

	ShowTipTask(AudienceDetailFragement fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.tipToast.show();
	}
}
