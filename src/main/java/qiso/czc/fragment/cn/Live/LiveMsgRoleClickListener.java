/*
 * Opens the share dialog for the sender of a tapped chat message. It passes the viewer's userRole
 * and a value mapped from the sender's role: 0 gives 0, 1 gives 2, 2 gives 1. Taps on messages
 * with any other role do nothing.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.adapter.cn.live.MsgListAdapter;
import qiso.czc.model.cn.live.LiveInfoMsgModel;

class LiveMsgRoleClickListener implements MsgListAdapter.OnMsgItemClickListener {
    final AudienceDetailFragement fragment;
    LiveMsgRoleClickListener(AudienceDetailFragement fragment){
        this.fragment=fragment;
    }
    @Override
    public void onItemClick(View view, int position, LiveInfoMsgModel liveInfoMsgModel) {
        if (liveInfoMsgModel.getRole() == 0) {
            fragment.showShareDialog(fragment.userRole, 0, liveInfoMsgModel.getUserId());
        } else if (liveInfoMsgModel.getRole() == 1) {
            fragment.showShareDialog(fragment.userRole,2, liveInfoMsgModel.getUserId());
        } else if (liveInfoMsgModel.getRole() == 2) {
            fragment.showShareDialog(fragment.userRole,1, liveInfoMsgModel.getUserId());
        }
    }
}
