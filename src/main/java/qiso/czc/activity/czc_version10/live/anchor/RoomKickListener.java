/*
 * Removes a joined anchor from AnchorActivity's room when a kick is requested from the video view.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import java.util.Iterator;

import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.video.TCVideoView;
import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AnchorInfo;

class RoomKickListener implements TCVideoView.OnRoomViewListener {
    final AnchorActivity activity;
    RoomKickListener(AnchorActivity activity) {
        this.activity = activity;
    }

    public void onKickUser(String userId) {
        // A null id is ignored entirely.
        if(userId != null) {
            Iterator iterator = this.activity.anchorList.iterator();

            while(iterator.hasNext()) {
                AnchorInfo anchorInfo = (AnchorInfo)iterator.next();
                // Ids match ignoring case, and the loop stops at the first match, so onAnchorExit
                // runs at most once per kick.
                if(userId.equalsIgnoreCase(anchorInfo.userID)) {
                    this.activity.onAnchorExit(anchorInfo);
                    break;
                }
            }

            // kickoutJoinAnchor is called even when no entry in anchorList matched.
            this.activity.liveRoom.kickoutJoinAnchor(userId);
        }
    }
}
