/*
 * Room events flow one way, from MLVBLiveRoom to the page that called setListener. Each nested
 * callback interface receives the outcome of one MLVBLiveRoom call.
 */
package qiso.czc.utils.common.Live.liveroom;

import android.os.Bundle;

import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AnchorInfo;
import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AudienceInfo;

/**
 * 直播间事件的接收者（主播页和观众页），以及 MLVBLiveRoom 各个操作的结果回调。
 */
public interface IMLVBLiveRoomListener {

    /**
     * MLVBLiveRoom also sends negative push and pull events here, and IM disconnects, which come
     * with an empty Bundle.
     */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    /**
     * Sent only when the destroyed group is the one the room is currently in.
     */
    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    /**
     * Delivered only on the anchor side, from a peer's link-mic request signal.
     */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    /**
     * Delivered only to the audience member named as receiver of a kickout signal.
     */
    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    /** 已加入的群里收到的自定义消息 */
    void onRecvQcRoomCustomMsg(LiveInfoMsgModel msg);

    /** 推流/拉流事件（2003 首帧、2004 开始播放等） */
    void onSucces(int event, String msg, Bundle extraInfo);

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomID);

        void onQcSuccess(String roomID, int reqroomcnt);
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * After a request, a response cancels the pending timeout and a timeout drops the pending
     * request, so a late response is ignored; onError comes only when the room is in no group.
     */
    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * The begin event goes to onBegin, negative events to onError and all other events to onEvent;
     * a URL the player rejects gives onError with the room's URL error code.
     */
    interface PlayCallback {
        void onBegin();

        void onError(int errCode, String errInfo);

        void onEvent(int event, Bundle param);
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
