package qiso.czc.activity.czc_version10.live.anchor;

import android.util.Log;

import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/**
 * Exit-room callback that only logs the outcome. Its activity field is stored but none of its
 * methods read it.
 */
final class ExitRoomLogCallback implements IMLVBLiveRoomListener.ExitRoomCallback {
        ExitRoomLogCallback(AnchorActivity activity) {
            this.activity = activity;
        }

        public void onError(int errorCode, String errMessage) {
            Log.e(AnchorActivity.TAG, "exitRoom failed, errorCode = " + errorCode + " errMessage = " + errMessage);
        }

        public void onSuccess() {
            Log.i(AnchorActivity.TAG, "exitRoom Success");
        }

        final AnchorActivity activity;
    }
