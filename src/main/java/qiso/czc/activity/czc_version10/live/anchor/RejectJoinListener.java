package qiso.czc.activity.czc_version10.live.anchor;

import android.content.DialogInterface;

import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AnchorInfo;

class RejectJoinListener implements DialogInterface.OnClickListener {
        RejectJoinListener(AnchorActivity activity, AnchorInfo info) {
            this.activity = activity;
            this.info = info;
        }

        public void onClick(DialogInterface dialog, int which) {
            // Declines the request and sends a message to the requester, then clears joinPending so
            // later requests can show a dialog again.
            activity.liveRoom.responseJoinAnchor(info.userID, false, "主播拒绝了您的连麦请求");
            dialog.dismiss();
            activity.joinPending = false; // 回复完成，记住要将标记复原
        }

        final AnchorActivity activity;
        final AnchorInfo info;
    }
