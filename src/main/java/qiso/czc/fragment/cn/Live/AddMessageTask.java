/*
 * Runnable that appends one chat message to the fragment's list; pendingFlag picks the path. When
 * set, it resets the unseen counter, trims the list and refreshes the adapter. When clear, it only
 * queues the message and shows an "N new messages" banner.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;
import android.view.ViewGroup;

import qiso.czc.model.cn.live.LiveInfoMsgModel;

class AddMessageTask implements Runnable {
	final AudienceDetailFragement fragment;
	final LiveInfoMsgModel model;

	AddMessageTask(AudienceDetailFragement audienceDetailFragement, LiveInfoMsgModel liveInfoMsgModel) {
		fragment = audienceDetailFragement;
		model = liveInfoMsgModel;
	}

	@Override
	public void run() {
		if (fragment.pendingFlag) {
			fragment.index = 0;
			fragment.moreMsgText.setVisibility(View.GONE);
			// The loop removes from the head until 500 remain, and the add then makes 501; e.g.
			// 503 entries become 500 and then 501.
			if (fragment.messageList.size() > 500)
				while (fragment.messageList.size() > 500)
					fragment.messageList.remove(0);
			fragment.messageList.add(model);
			fragment.messageAdapter.notifyDataSetChanged();
		} else {
			fragment.index++;
			ViewGroup.LayoutParams params = fragment.messageHeightLayout.getLayoutParams();
			params.height = fragment.messageListView.getHeight();
			fragment.messageHeightLayout.setLayoutParams(params);
			fragment.moreMsgText.setVisibility(View.VISIBLE);
			fragment.moreMsgText.setText(fragment.index + "条新消息");
			fragment.messageList.add(model);
		}
	}
}
