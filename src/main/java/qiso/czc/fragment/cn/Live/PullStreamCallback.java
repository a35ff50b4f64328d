/*
 * Handles the result of starting playback of the live stream for a viewer. On success it sends a
 * custom join message into the room, built from the user's store name and the fragment's senderId
 * and shown to all.
 */
package qiso.czc.fragment.cn.Live;

import android.util.Log;
import android.view.View;

import qiso.czc.utils.common.Live.ImMessageTypeUtil;
import qiso.czc.utils.common.Live.LiveMessageUtil;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;
import qiso.czc.utils.common.UserUtil;

class PullStreamCallback implements IMLVBLiveRoomListener.EnterRoomCallback {

    final AudienceDetailFragement fragment;

    PullStreamCallback(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onError(int i, String s) {
        Log.i(AudienceDetailFragement.TAG, "拉流失败" + i + s);
        // A failure shows the pay layout and hides loading.
        fragment.payLayout.setVisibility(View.VISIBLE);
        fragment.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        Log.i(AudienceDetailFragement.TAG, "拉流成功");
        // senderId holds the room's group id, which LiveRoomInfoCallback sets, and the send passes
        // no result callback.
        fragment.liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage(LiveMessageUtil.changeName(UserUtil.getStoreName()) + "来了", ImMessageTypeUtil.JOIN_MSG, fragment.senderId, ImMessageTypeUtil.SHOW_ALL, ""), null);
    }
}
