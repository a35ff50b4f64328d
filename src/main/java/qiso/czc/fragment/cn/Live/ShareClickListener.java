/*
 * Click handler that announces a share to the room. It sends a SHARE_MSG custom message shown to
 * all, with the store name followed by "正在分享直播". It passes a null callback, so the send result is
 * not handled.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.utils.common.Live.ImMessageTypeUtil;
import qiso.czc.utils.common.Live.LiveMessageUtil;
import qiso.czc.utils.common.UserUtil;

class ShareClickListener implements View.OnClickListener {

	final AudienceDetailFragement fragment;

	ShareClickListener(AudienceDetailFragement fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage(LiveMessageUtil.changeName(UserUtil.getStoreName()) + "正在分享直播", ImMessageTypeUtil.SHARE_MSG, fragment.senderId, ImMessageTypeUtil.SHOW_ALL, ""), null);
	}
}
