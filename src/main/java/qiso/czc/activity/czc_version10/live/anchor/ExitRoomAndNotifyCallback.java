/*
 * Exit-room callback that starts pushing a stream only once leaving the current room has
 * succeeded. On error it just logs and never pushes.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.util.Log;

import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

final class ExitRoomAndNotifyCallback implements IMLVBLiveRoomListener.ExitRoomCallback {
        ExitRoomAndNotifyCallback(AnchorActivity activity, String roomId, String userId) {
            this.activity = activity;
            this.roomId = roomId;
            this.userId = userId;
        }

        public void onError(int errorCode, String errMessage) {
            Log.e(AnchorActivity.TAG, "exitRoom failed, errorCode = " + errorCode + " errMessage = " + errMessage);
        }

        public void onSuccess() {
            Log.i(AnchorActivity.TAG, "exitRoom Success");
            // The roomId and userId given at construction are handed to startPush.
            activity.startPush(roomId, userId);
        }

        final AnchorActivity activity;
        final String roomId;
        final String userId;
    }
