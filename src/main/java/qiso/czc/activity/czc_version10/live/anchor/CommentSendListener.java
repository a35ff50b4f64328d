/*
 * Checks and sends text typed in the anchor's comment box, either as a room notice or as a chat
 * message. onSend first filters the text by byte length and blankness and masks sensitive words.
 * noticeMode then picks the route: a notice is stored on activity.roomInfo and passed to
 * activity.sendNotice. A chat message goes through activity.liveRoom and appears locally only when
 * RoomMsgSendCallback reports success.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import qiso.czc.fragment.cn.Live.LiveCommentFragment;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.Live.ImMessageTypeUtil;
import qiso.czc.utils.common.Live.LiveMessageUtil;

/**
 * 发送或取消
 */
class CommentSendListener implements LiveCommentFragment.CommentListener {
    final AnchorActivity activity;
    final boolean noticeMode;   //是否是设置公告的状态

    CommentSendListener(AnchorActivity activity, boolean isNotice) {
        this.activity = activity;
        this.noticeMode = isNotice;
    }

    @Override
    public void onCancel() {
        // Cancelling clears the notice: flag 0 with empty text, and the room info is reset to
        // match.
        activity.sendNotice(0, "");
        activity.roomInfo.setNotice("");
    }

    @Override
    public void onSend(Context context, View atView, String s, Map<String, String> atData) {
        Log.i(AnchorActivity.TAG, s + "mAtData" + atData.toString());
        if (s.length() == 0) {
            return;
        }
        try {
            // Counts UTF-8 bytes of the untrimmed text, so each Chinese character counts as 3: 53
            // characters make 159 bytes and pass, 54 make 162 and are rejected.
            if (s.getBytes("utf8").length > 160) {
                Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        // Whitespace-only input gets a toast, while a truly empty string already returned silently
        // above.
        if (TextUtils.isEmpty(s.trim())) {
            Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        s = s.trim();

        // String.replace masks every occurrence, e.g. the word "bad" turns "abad bad" into "a***
        // ***"; each listed word is applied to the already-masked text.
        if (activity.roomInfo.getSensitiveWords() != null && activity.roomInfo.getSensitiveWords().size() > 0) {  //将发送的评论中包含的敏感词进行屏蔽处理
            for (int i = 0; i < activity.roomInfo.getSensitiveWords().size(); i++) {
                if (s.contains(((LiveRoomInfo.SensitiveWordsBean) activity.roomInfo.getSensitiveWords().get(i)).getContent())) {
                    s = s.replace(((LiveRoomInfo.SensitiveWordsBean) activity.roomInfo.getSensitiveWords().get(i)).getContent(), "***");
                }
            }
        }

        if (noticeMode) {
            activity.roomInfo.setNotice(s);
            activity.sendNotice(1, s);
        } else {
            activity.liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage(s, ImMessageTypeUtil.PRESENTER_MSG, activity.senderId, ImMessageTypeUtil.SHOW_ALL, "", 2), new RoomMsgSendCallback(this, s));
        }

    }
}
