/*
 * Opens the share dialog for a tapped chat member, choosing the dialog's second argument from the
 * member's role.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.adapter.cn.live.MsgListAdapter;
import qiso.czc.model.cn.live.LiveInfoMsgModel;

class LiveMemberActionListener implements MsgListAdapter.OnMsgItemClickListener {
    final AnchorActivity activity;

    LiveMemberActionListener(AnchorActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(View parentView, int position, LiveInfoMsgModel menberBean) {
        // Role 0 maps to 0, role 1 to 2 and role 2 to 1; any other role opens nothing.
        if (menberBean.getRole() == 0) {
            activity.showShareDialog(1, 0,
                    menberBean.getUserId());
        } else if (menberBean.getRole() == 1) {
            activity.showShareDialog(1, 2, menberBean.getUserId());
        } else if (menberBean.getRole() == 2) {
            activity.showShareDialog(1, 1, menberBean.getUserId());
        }
    }
}
