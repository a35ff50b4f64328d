/*
 * Adds one incoming message to AnchorActivity's chat list. When atBottom is set it trims and
 * refreshes the list; otherwise it stores the message and shows a running new-message count.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;
import android.view.ViewGroup;

import qiso.czc.model.cn.live.LiveInfoMsgModel;

class MessageAppendTask implements Runnable {
    final AnchorActivity activity;
    final LiveInfoMsgModel model;

    MessageAppendTask(AnchorActivity activity, LiveInfoMsgModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        if (activity.atBottom) {
            activity.newMsgCount = 0;
            activity.tvMoreMsg.setVisibility(View.GONE);
            // Drops the oldest entries down to 500 before adding, so the list holds at most 501;
            // with 503 items, three are removed and the new one makes 501.
            if (activity.msgList.size() > 500) {
                while (activity.msgList.size() > 500) {
                    activity.msgList.remove(0);
                }
            }
            activity.msgList.add(model);
            activity.msgAdapter.notifyDataSetChanged();
        } else {
            activity.newMsgCount++;
            ViewGroup.LayoutParams params = activity.rlMessageHeight.getLayoutParams();
            // Pins the container to the list's current height; the adapter is not notified in this
            // branch.
            params.height = activity.msgListView.getHeight();
            activity.rlMessageHeight.setLayoutParams(params);

            activity.tvMoreMsg.setVisibility(View.VISIBLE);
            activity.tvMoreMsg.setText(activity.newMsgCount + "条新消息");

            activity.msgList.add(model);
        }
    }
}
