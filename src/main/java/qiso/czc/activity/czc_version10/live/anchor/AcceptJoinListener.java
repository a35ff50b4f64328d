package qiso.czc.activity.czc_version10.live.anchor;

import android.content.DialogInterface;

import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AnchorInfo;

class AcceptJoinListener implements DialogInterface.OnClickListener {

        AcceptJoinListener(AnchorActivity activity, AnchorInfo info) {
            this.activity = activity;
            this.info = info;
        }

        public void onClick(DialogInterface dialog, int which) {
            // Accepts with an empty message. Clearing joinPending below lets the next request show
            // its own dialog.
            activity.liveRoom.responseJoinAnchor(info.userID, true, "");
            dialog.dismiss();
            activity.joinPending = false; // 回复完成，记住要将标记复原
        }

        final AnchorActivity activity;
        final AnchorInfo info;
    }
