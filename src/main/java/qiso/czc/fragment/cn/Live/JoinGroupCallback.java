/*
 * Handles the result of joining a live room's IM group for an audience member. A failure closes
 * the hosting activity. A success compares the room's now time with its pre-start time, picks
 * countdown mode 0, 1 or 2 for the fragment, and then applies the room info.
 */
package qiso.czc.fragment.cn.Live;

import android.util.Log;

import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.Live.QcDateUtils;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

class JoinGroupCallback implements IMLVBLiveRoomListener.EnterRoomCallback {
    /**
     * This is the room reply that started the join, and its time fields drive the choice of
     * countdown mode.
     */
    final LiveRoomInfo roomInfo;
    final LiveRoomInfoCallback roomInfoCallback;

    JoinGroupCallback(LiveRoomInfoCallback liveroominfocallback, LiveRoomInfo liveroominfo) {
        this.roomInfoCallback = liveroominfocallback;
        this.roomInfo = liveroominfo;
    }

    @Override
    public void onError(int i, String s) {
        Log.d(AudienceDetailFragement.TAG, "onSuccess: i进入群聊失败");
        this.roomInfoCallback.fragment.getActivity().finish();
    }

    @Override
    public void onSuccess() {
        Log.d(AudienceDetailFragement.TAG, "onSuccess: i进入群聊成功");
        if (QcDateUtils.isDate2Bigger(this.roomInfo.getNowTime(), this.roomInfo.getPreStartTime())) {
            // Mode 0 is used when isDate2Bigger holds for (now, preStart). If neither date test
            // passes, no countdown mode is set and only applyRoomInfo runs.
            this.roomInfoCallback.fragment.updateCountdown(0, this.roomInfo.getNowTime(), this.roomInfo.getPreStartTime(), this.roomInfo.getEndAfterTime());
        } else if (QcDateUtils.isDateOneBigger(this.roomInfo.getNowTime(), this.roomInfo.getPreStartTime())) {
            if (QcDateUtils.dateDiff(this.roomInfo.getNowTime(), this.roomInfo.getPreStartTime(), this.roomInfo.getEndAfterTime())) {
                this.roomInfoCallback.fragment.updateCountdown(1, this.roomInfo.getNowTime(), this.roomInfo.getPreStartTime(), this.roomInfo.getEndAfterTime());
            } else {
                this.roomInfoCallback.fragment.updateCountdown(2, this.roomInfo.getNowTime(), this.roomInfo.getPreStartTime(), this.roomInfo.getEndAfterTime());
            }
        }
        this.roomInfoCallback.fragment.applyRoomInfo(this.roomInfo);
    }
}
