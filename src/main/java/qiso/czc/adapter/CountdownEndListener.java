/*
 * When an order row's countdown finishes, posts an OrderEvent built from 1, the row position and
 * null to the default EventBus for its subscribers.
 */
package qiso.czc.adapter;

import cn.iwgang.countdownview.CountdownView;

import de.greenrobot.event.EventBus;

import qiso.czc.event.OrderEvent;

class CountdownEndListener implements CountdownView.OnCountdownEndListener {
	final int position;
	final NewOrdersManagmentListAdapter adapter;

	CountdownEndListener(NewOrdersManagmentListAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onEnd(CountdownView cv) {
		EventBus.getDefault().post(new OrderEvent(1, position, null));
	}

}
