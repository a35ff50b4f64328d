/*
 * Handles send and cancel from the comment input on the audience detail screen. onSend checks the
 * text: not empty, at most 160 UTF-8 bytes, not blank, sender not muted. It masks sensitive words
 * with ***. With isAnchor it publishes the text as the room notice; otherwise it sends a chat
 * message whose success callback posts it to the UI. onCancel clears the notice both remotely and
 * in roomInfo.
 */
package qiso.czc.fragment.cn.Live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Live.ImMessageTypeUtil;
import qiso.czc.utils.common.Live.LiveMessageUtil;

class CommentSendListener implements LiveCommentFragment.CommentListener {
	final AudienceDetailFragement fragment;
	final boolean isAnchor;

	CommentSendListener(AudienceDetailFragement fragment, boolean isAnchor) {
		this.fragment = fragment;
		this.isAnchor = isAnchor;
	}

	@Override
	public void onCancel() {
		fragment.sendNotice(0, "");
		fragment.roomInfo.setNotice("");
	}

	@Override
	public void onSend(Context context, View view, String nameStr, Map<String, String> mAtData) {
		Log.i(AudienceDetailFragement.TAG, nameStr + "mAtData" + mAtData.toString());
		// An empty string returns silently, while a blank one gets a toast further down.
		if (nameStr.length() == 0)
			return;
		try {
			// The limit counts bytes, not characters: a Chinese character usually takes 3 UTF-8
			// bytes, so 54 of them (162 bytes) are rejected.
			if (nameStr.getBytes("utf8").length > 160) {
				Toast.makeText(fragment.getActivity(),"请输入内容",Toast.LENGTH_SHORT).show();
				return;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		if (TextUtils.isEmpty(nameStr.trim())) {
			Toast.makeText(fragment.getActivity(),"请输入内容",Toast.LENGTH_SHORT).show();
			return;
		}
		if (fragment.roomInfo.getIsNoSpeak() == 1) {
            ToastHelper.showLongToast("主播已禁止你发言");
			return;
		}
        // Matching runs on the trimmed text, one word at a time in list order, and replace swaps
        // every occurrence of that word.
        String name = nameStr.trim();
        if (fragment.roomInfo.getSensitiveWords()!=null&&fragment.roomInfo.getSensitiveWords().size() > 0) {
            for (int j = 0; j < fragment.roomInfo.getSensitiveWords().size(); j++) {
                if (name.contains(fragment.roomInfo.getSensitiveWords().get(j).getContent())) {
                    name = name.replace(fragment.roomInfo.getSensitiveWords().get(j).getContent(), "***");
                }
            }
        }

		if (isAnchor) {
			fragment.roomInfo.setNotice(name);
			fragment.sendNotice(1, name);
		} else {
            LiveInfoMsgModel liveInfoMsgModel = LiveMessageUtil.changeMessage(name, ImMessageTypeUtil.NORMAL_MSG, fragment.senderId, ImMessageTypeUtil.SHOW_ALL, "");
            // Roles 1 and 2 are swapped: userRole 1 sends role 2, userRole 2 sends role 1, and any
            // other value sends 0.
            if (fragment.userRole == 1) {
                liveInfoMsgModel.setRole(2);
            } else if (fragment.userRole == 2) {
                liveInfoMsgModel.setRole(1);
            }else {
                liveInfoMsgModel.setRole(0);
            }
            fragment.liveRoom.sendQcRoomCustomMsg(liveInfoMsgModel, new SendMsgCallback(this, liveInfoMsgModel));
		}
	}
}
