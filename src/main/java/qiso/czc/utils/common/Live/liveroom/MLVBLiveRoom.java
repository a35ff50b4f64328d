/*
 * A process-wide singleton that registers itself with TIMManager for incoming messages and acts as
 * LiveImMesageManger's listener. Incoming messages pass through onNewMessages, which drops this
 * room's own sends and consumes link-mic signals. The rest go to LiveImMesageManger and return
 * through onQCGroupCustomMessage, which forwards only those for the current groupId. groupId and
 * anchorSide are the shared state: the create, enter and join methods set them after checking the
 * IM login, the exit methods clear them, and link-mic sending and receiving depend on them. Media
 * uses one lazily made pusher, one main player and one remote player per linked user.
 */
package qiso.czc.utils.common.Live.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import qiso.czc.model.cn.live.ImConfigInfoModel;
import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.utils.common.Live.LiveImMesageManger;
import qiso.czc.utils.common.Live.LiveMessageLister;
import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AnchorInfo;
import qiso.czc.utils.common.UserUtil;

/**
 * 直播间：IM 群（腾讯 IM）加推流 / 拉流（LiteAV）。主播用 QcCreateRoom 建群并推流，观众用 QcEnterRoom
 * 进群并拉流，群内自定义消息（LiveInfoMsgModel 的 JSON）经 LiveImMesageManger 解析后交给 listener。
 * 连麦的请求、答复、连上、退出和踢出也是群内自定义消息（cmd "linkmic"），由这里收发。
 */
public class MLVBLiveRoom implements TIMMessageListener, LiveMessageLister {

    /** 连麦请求无人应答的等待时间 */
    private static final long JOIN_ANCHOR_TIMEOUT = 10 * 1000;
    /** 未登录 IM 时的错误码 */
    private static final int ERROR_NOT_LOGIN = -1;
    /** 推流 / 拉流地址不可用时的错误码 */
    private static final int ERROR_URL = -2;

    /**
     * Created lazily, under sharedInstance's lock.
     */
    private static MLVBLiveRoom instance;

    /**
     * Errors and successes raised locally are posted here, so they reach the caller asynchronously
     * on the main thread even when the result is known at once.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final LiveImMesageManger imMessageManager = new LiveImMesageManger();
    /** 自己发出的消息：IM 不回送给发送者 */
    private final Set<TIMMessage> sentMessages = Collections.newSetFromMap(new WeakHashMap<TIMMessage, Boolean>());
    /**
     * Keyed by user ID, so each linked user has at most one remote player.
     */
    private final Map<String, TXLivePlayer> remotePlayers = new HashMap<>();
    private final BeautyManager beautyManager = new BeautyManager();

    /**
     * Holds the application context, never an Activity, so the singleton does not keep a page
     * alive.
     */
    private Context context;
    private IMLVBLiveRoomListener listener;
    private NetStatusCallBack netStatusCallBack;
    private String selfName;
    private String selfAvatar;
    /** 当前所在的 IM 群 */
    private String groupId;
    /** 在群里推流的主播端（QcCreateRoom 之后），连麦请求只交给主播端 */
    private boolean anchorSide;
    /** 等待主播答复的连麦请求 */
    private IMLVBLiveRoomListener.RequestJoinAnchorCallback joinRequest;
    /**
     * Kept so that a response can cancel the pending timeout with removeCallbacks.
     */
    private Runnable joinTimeout;
    /**
     * Created on first use by getPusher and kept across rooms; stopAll stops it but does not
     * discard it.
     */
    private TXLivePusher pusher;
    /**
     * The main pull player; it is replaced on each pull and set to null by stopAll.
     */
    private TXLivePlayer player;

    private MLVBLiveRoom(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        imMessageManager.setLiveMessageLister(this);
        // Registration runs once, in the single instance's constructor.
        TIMManager.getInstance().addMessageListener(this);
        TIMManager.getInstance().setConnectionListener(imMessageManager);
    }

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoom(context);
        } else if (instance.context == null && context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    public void setSelfProfile(String userName, String userAvatar) {
        selfName = userName;
        selfAvatar = userAvatar;
    }

    /**
     * 用服务端下发的 IM 配置登录，账号是当前用户 id
     */
    public void login(ImConfigInfoModel config, final IMLVBLiveRoomListener.LoginCallback callback) {
        String userId = UserUtil.getUserId();
        // A missing config or an empty user id fails at once with ERROR_NOT_LOGIN, posted rather
        // than called inline; the callback may be null here.
        if (config == null || TextUtils.isEmpty(userId)) {
            if (callback != null) {
                mainHandler.post(() -> callback.onError(ERROR_NOT_LOGIN, "用户未登录"));
            }
            return;
        }
        // The IM account is the app user id, signed in with the server-issued user signature;
        // TIM's results go straight to the callback, without the main-thread post used for local
        // errors.
        TIMManager.getInstance().login(userId, config.getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout() {
        // Media is stopped and the group forgotten before the IM logout, so no stream keeps
        // running for a logged-out user.
        stopAll();
        groupId = null;
        TIMManager.getInstance().logout(null);
    }

    // ---------------------------------------------------------------- 主播

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        TXLivePusher livePusher = getPusher();
        livePusher.startCameraPreview(view);
        // Switches only when the current camera differs from the requested one, because
        // switchCamera toggles between the two.
        if (livePusher.isFrontCamera() != frontCamera) {
            livePusher.switchCamera();
        }
    }

    public void stopLocalPreview() {
        if (pusher != null) {
            pusher.stopCameraPreview(true);
        }
    }

    public void switchCamera() {
        getPusher().switchCamera();
    }

    public void setMirror(boolean enable) {
        getPusher().setMirror(enable);
    }

    public boolean enableTorch(boolean enable) {
        return getPusher().turnOnFlashLight(enable);
    }

    public void muteLocalAudio(boolean mute) {
        getPusher().setMute(mute);
    }

    public void setVideoQuality(int quality) {
        getPusher().setVideoQuality(quality, false, false);
    }

    /** 暂停推流时显示的图片 */
    public void setCameraMuteImage(Bitmap bitmap) {
        TXLivePushConfig config = new TXLivePushConfig();
        config.setPauseImg(bitmap);
        getPusher().setConfig(config);
    }

    public BeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void pausePusher() {
        if (pusher != null) {
            pusher.pausePusher();
        }
    }

    public void resumePusher() {
        if (pusher != null) {
            pusher.resumePusher();
        }
    }

    public void onNetStatusCallBack(NetStatusCallBack callBack) {
        netStatusCallBack = callBack;
    }

    /**
     * 进入群 groupId 并向 pushUrl 推流；推流开始后回调 onSuccess(groupId)
     */
    public void QcCreateRoom(final String groupId, String pushUrl, int videoQuality, boolean frontCamera, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // isLogin checks TIM's login user, so login must have succeeded first; the callback must
        // be non-null here, because it is called without a check.
        if (!isLogin()) {
            mainHandler.post(() -> callback.onError(ERROR_NOT_LOGIN, "IM 未登录"));
            return;
        }
        // The group and the anchor role are set before pushing starts, so link-mic requests that
        // arrive during setup already reach this side.
        this.groupId = groupId;
        anchorSide = true;
        TXLivePusher livePusher = getPusher();
        livePusher.setVideoQuality(videoQuality, false, false);
        livePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                // PUSH_EVT_PUSH_BEGIN reports that creation succeeded; a non-zero startPusher
                // result reports failure instead.
                if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                    callback.onSuccess(groupId);
                }
                IMLVBLiveRoomListener roomListener = listener;
                if (roomListener != null) {
                    // Negative events are errors; every other event, push-begin included, is also
                    // passed on as onSucces.
                    if (event < 0) {
                        roomListener.onError(event, "推流失败", param);
                    } else {
                        roomListener.onSucces(event, "", param);
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
                // The callback is read on every status update, so onNetStatusCallBack can be set
                // or changed after the room is created.
                if (netStatusCallBack != null) {
                    netStatusCallBack.onNetStatus(status);
                }
            }
        });
        // A non-zero return means the pusher rejected the URL at once.
        if (livePusher.startPusher(pushUrl) != 0) {
            mainHandler.post(() -> callback.onError(ERROR_URL, "推流地址无效"));
        }
    }

    /**
     * 离开直播间：停止推流（主播 who==1）和拉流，退出群
     */
    public void exitQcRoom(int who, String roomId, final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // Stops the pusher, the main player and every remote player, then clears the room state;
        // success is posted in every case.
        stopAll();
        groupId = null;
        anchorSide = false;
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    // ---------------------------------------------------------------- 观众

    /**
     * 进入群 groupId 并拉 playUrl 的流；拉流事件经 listener.onSucces 报告
     */
    public void QcEnterRoom(String groupId, String playUrl, TXCloudVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (!isLogin()) {
            mainHandler.post(() -> callback.onError(ERROR_NOT_LOGIN, "IM 未登录"));
            return;
        }
        this.groupId = groupId;
        // Audience side: link-mic requests, joins and quits that arrive in this group are ignored.
        anchorSide = false;
        QcStartPullRoom(playUrl, view, callback);
    }

    /**
     * 换一个地址拉流（切换清晰度）
     */
    public void QcStartPullRoom(String playUrl, TXCloudVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (player != null) {
            // The old player's listener is detached before it stops, so its final events are not
            // reported to the room listener after the switch.
            player.setPlayListener(null);
            player.stopPlay(true);
        }
        // Each pull gets a fresh player; the previous one has been stopped, not reused.
        player = new TXLivePlayer(context);
        player.setPlayerView(view);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                IMLVBLiveRoomListener roomListener = listener;
                if (roomListener == null) {
                    return;
                }
                if (event < 0) {
                    roomListener.onError(event, "拉流失败", param);
                } else {
                    roomListener.onSucces(event, "", param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // playType picks FLV when the URL contains ".flv" and RTMP otherwise; success here means
        // playback was started, while the first frame arrives later through onSucces.
        if (player.startPlay(playUrl, playType(playUrl)) != 0) {
            mainHandler.post(() -> callback.onError(ERROR_URL, "拉流地址无效"));
        } else {
            mainHandler.post(callback::onSuccess);
        }
    }

    /**
     * 只进 IM 群（直播未开始时）
     */
    public void QcJionIMRoom(String groupId, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (!isLogin()) {
            mainHandler.post(() -> callback.onError(ERROR_NOT_LOGIN, "IM 未登录"));
            return;
        }
        // Only the group is recorded: anchorSide keeps its current value and no media starts.
        this.groupId = groupId;
        mainHandler.post(callback::onSuccess);
    }

    public void QcExitIMRoom(String groupId, final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // The room state is cleared only when the given group is the current one, so leaving a
        // stale group keeps the current one; success is posted either way.
        if (groupId != null && groupId.equals(this.groupId)) {
            this.groupId = null;
        }
        mainHandler.post(callback::onSuccess);
    }

    public void pausePull() {
        if (player != null) {
            player.pause();
        }
    }

    public void resumepull() {
        if (player != null) {
            player.resume();
        }
    }

    // ---------------------------------------------------------------- 消息

    /**
     * 把消息（JSON）发到 msg 的群里
     */
    public void sendQcRoomCustomMsg(LiveInfoMsgModel msg, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        TIMCustomElem elem = new TIMCustomElem();
        // The model is serialized to JSON and encoded as UTF-8 bytes, which receivers parse
        // through LiveImMesageManger.
        elem.setData(gson.toJson(msg).getBytes(Charset.forName("UTF-8")));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // Recorded before sending, so an echo that arrives before the send callback is still
        // recognized.
        sentMessages.add(message);
        // The target group comes from the message itself, not from groupId.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, msg.getGroupId())
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage value) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }

    /**
     * 收到的 IM 消息：自己发的不回送，连麦信令自己处理，其余交给 LiveImMesageManger 解析
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        List<TIMMessage> received = new ArrayList<>();
        for (TIMMessage message : messages) {
            // Own sends are removed first, then onLinkMic consumes any link-mic signal, so neither
            // reaches the general parser.
            if (!sentMessages.remove(message) && !onLinkMic(message)) {
                received.add(message);
            }
        }
        if (!received.isEmpty()) {
            // The manager is only called with a non-empty list.
            imMessageManager.onNewMessages(received);
        }
        return false;
    }

    /** 只转发当前所在群的消息 */
    @Override
    public void onQCGroupCustomMessage(LiveInfoMsgModel message) {
        // Messages for other groups are dropped, for example a leftover message after switching
        // rooms.
        if (message != null && listener != null && groupId != null && groupId.equals(message.getGroupId())) {
            listener.onRecvQcRoomCustomMsg(message);
        }
    }

    @Override
    public void onQcC2CCustomMessage(LiveInfoMsgModel msg) {
    }

    @Override
    public void onGroupDestroyed(String destroyedGroupId) {
        // Only the current group's destruction is reported.
        if (listener != null && destroyedGroupId != null && destroyedGroupId.equals(groupId)) {
            listener.onRoomDestroy(destroyedGroupId);
        }
    }

    @Override
    public void onConnected() {
        if (listener != null) {
            listener.onDebugLog("IM connected");
        }
    }

    @Override
    public void onDisconnected(int code, String desc) {
        if (listener != null) {
            // A disconnect is raised as an error with the IM code and an empty extras bundle.
            listener.onError(code, desc, new Bundle());
        }
    }

    @Override
    public void onForceOffline() {
    }

    @Override
    public void onWifiNeedAuth(String nameAndPwd) {
    }

    @Override
    public void onPusherChanged() {
    }

    // ---------------------------------------------------------------- 连麦

    /**
     * 请求与主播连麦：请求经 IM 群发给主播端，主播的答复到达时回调；无人应答时按超时回调
     */
    public void requestJoinAnchor(String reason, final IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        // Needs a current group; the callback must be non-null.
        if (groupId == null) {
            mainHandler.post(() -> callback.onError(ERROR_NOT_LOGIN, "不在直播间中"));
            return;
        }
        joinRequest = callback;
        // The runnable clears the pending request before it reports the timeout, so a response
        // that arrives later finds no request and is ignored.
        joinTimeout = () -> {
            joinRequest = null;
            callback.onTimeOut();
        };
        // For example, a request sent at time 0 times out at 10 000 ms unless the anchor's
        // response arrives first.
        mainHandler.postDelayed(joinTimeout, JOIN_ANCHOR_TIMEOUT);
        // There is no receiver: the request goes to the whole group, and only anchor-side rooms
        // act on it.
        sendLinkMic("request", null, false, reason);
    }

    /** 连麦开始：以加速流地址通知主播端播放自己的画面 */
    public void joinAnchor(final IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        if (groupId == null) {
            mainHandler.post(() -> callback.onError(ERROR_NOT_LOGIN, "不在直播间中"));
            return;
        }
        // A join carries agree true and the sender's accelerate URL; only anchor-side rooms act on
        // it, getting onAnchorEnter.
        sendLinkMic("join", null, true, "");
        // Success is posted right after sending, without waiting for IM's delivery result.
        mainHandler.post(callback::onSuccess);
    }

    public void quitJoinAnchor(final IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        if (groupId != null) {
            sendLinkMic("quit", null, false, "");
        }
        mainHandler.post(callback::onSuccess);
    }

    /** 答复观众的连麦请求 */
    public void responseJoinAnchor(String userID, boolean agree, String reason) {
        // Addressed to userID, so only that member's room acts on the answer, and only while it
        // has a request pending.
        sendLinkMic("response", userID, agree, reason);
    }

    /** 结束与某位观众的连麦：停止播放其画面并通知对方 */
    public void kickoutJoinAnchor(String userID) {
        // Local playback of the user stops before the kickout signal is sent.
        stopRemotePlayer(userID);
        sendLinkMic("kickout", userID, false, "");
    }

    /**
     * 连麦信令：群内自定义消息 {"cmd":"linkmic","data":{type, userID, userName, userAvatar, accelerateURL, receiver, agree, reason}}
     */
    private void sendLinkMic(String type, String receiver, boolean agree, String reason) {
        Map<String, Object> data = new HashMap<>();
        // The sender is always the current IM login user, and receivers build AnchorInfo from
        // these fields.
        String self = TIMManager.getInstance().getLoginUser();
        data.put("type", type);
        data.put("userID", self);
        data.put("userName", selfName);
        data.put("userAvatar", selfAvatar);
        // The accelerate URL is derived from the sender's own id, so each user's link-mic stream
        // has a fixed address.
        data.put("accelerateURL", "rtmp://127.0.0.1/linkmic/" + self);
        // Null for signals sent to the whole group (request, join, quit) and set for response and
        // kickout.
        data.put("receiver", receiver);
        data.put("agree", agree);
        data.put("reason", reason);
        Map<String, Object> body = new HashMap<>();
        body.put("cmd", "linkmic");
        body.put("data", data);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(gson.toJson(body).getBytes(Charset.forName("UTF-8")));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        sentMessages.add(message);
        // Goes to the current groupId with a null callback, so no send result is observed here.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).sendMessage(message, null);
    }

    /**
     * 收到的连麦信令：请求、连上、退出交给主播端，答复、踢出交给收信的观众；不是连麦信令时返回 false
     */
    private boolean onLinkMic(TIMMessage message) {
        // Only the first element is examined, and it must be a custom element.
        if (message.getElementCount() == 0 || !(message.getElement(0) instanceof TIMCustomElem)) {
            return false;
        }
        LinkMicSignal signal;
        try {
            // A parse failure makes the message count as an ordinary one, which then goes on to
            // the general parser.
            signal = gson.fromJson(new String(((TIMCustomElem) message.getElement(0)).getData(), Charset.forName("UTF-8")), LinkMicSignal.class);
        } catch (RuntimeException e) {
            return false;
        }
        // From here on, any well-formed signal with cmd "linkmic" counts as consumed, even when no
        // branch below acts on it.
        if (signal == null || !"linkmic".equals(signal.cmd) || signal.data == null) {
            return false;
        }
        LinkMicData data = signal.data;
        AnchorInfo info = new AnchorInfo(data.userID, data.userName, data.userAvatar, data.accelerateURL);
        // A null receiver never equals the login user, so signals sent to the whole group never
        // match toMe.
        boolean toMe = TIMManager.getInstance().getLoginUser().equals(data.receiver);
        // Request, join and quit are acted on only on the anchor side, and only when a listener is
        // set.
        if (listener != null && anchorSide && "request".equals(data.type)) {
            listener.onRequestJoinAnchor(info, data.reason);
        } else if (listener != null && anchorSide && "join".equals(data.type)) {
            listener.onAnchorEnter(info);
        } else if (listener != null && anchorSide && "quit".equals(data.type)) {
            listener.onAnchorExit(info);
        } else if ("response".equals(data.type) && toMe && joinRequest != null) {
            // The pending request is taken and cleared first, so it is answered once, and then its
            // timeout is cancelled.
            IMLVBLiveRoomListener.RequestJoinAnchorCallback callback = joinRequest;
            joinRequest = null;
            mainHandler.removeCallbacks(joinTimeout);
            if (data.agree) {
                callback.onAccept();
            } else {
                callback.onReject(data.reason);
            }
        } else if ("kickout".equals(data.type) && toMe && listener != null) {
            // A kickout must be addressed to this user.
            listener.onKickoutJoinAnchor();
        }
        return true;
    }

    /**
     * Gson target that mirrors the JSON built by sendLinkMic.
     */
    private static class LinkMicSignal {
        String cmd;
        LinkMicData data;
    }

    private static class LinkMicData {
        String type;
        String userID;
        String userName;
        String userAvatar;
        String accelerateURL;
        String receiver;
        /**
         * When the JSON lacks this field, it keeps Java's default of false.
         */
        boolean agree;
        String reason;
    }

    /**
     * 播放连麦者（或主播）的加速流
     */
    public void startRemoteView(final AnchorInfo anchorInfo, TXCloudVideoView view, final IMLVBLiveRoomListener.PlayCallback callback) {
        // Any earlier player for this user is stopped first, which keeps one player per user.
        stopRemotePlayer(anchorInfo.userID);
        TXLivePlayer remotePlayer = new TXLivePlayer(context);
        remotePlayer.setPlayerView(view);
        remotePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    callback.onBegin();
                } else if (event < 0) {
                    callback.onError(event, "拉流失败");
                } else {
                    callback.onEvent(event, param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // Accelerate streams are always played as RTMP, whatever the URL looks like.
        if (remotePlayer.startPlay(anchorInfo.accelerateURL, TXLivePlayer.PLAY_TYPE_LIVE_RTMP) != 0) {
            mainHandler.post(() -> callback.onError(ERROR_URL, "拉流地址无效"));
            return;
        }
        // Stored only when the start succeeded, so a failed start leaves no entry to stop later.
        remotePlayers.put(anchorInfo.userID, remotePlayer);
    }

    public void stopRemoteView(AnchorInfo anchorInfo) {
        stopRemotePlayer(anchorInfo.userID);
    }

    // ---------------------------------------------------------------- 内部

    private boolean isLogin() {
        // The room counts as logged in when TIM reports a non-empty login user.
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    private TXLivePusher getPusher() {
        if (pusher == null) {
            pusher = new TXLivePusher(context);
        }
        return pusher;
    }

    private static int playType(String url) {
        // A URL whose path ends in ".flv" gives FLV; an rtmp URL or null gives RTMP.
        return url != null && url.contains(".flv") ? TXLivePlayer.PLAY_TYPE_LIVE_FLV : TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
    }

    private void stopRemotePlayer(String userID) {
        // Removing first means a second stop for the same user finds nothing and does nothing.
        TXLivePlayer remotePlayer = remotePlayers.remove(userID);
        if (remotePlayer != null) {
            remotePlayer.stopPlay(true);
        }
    }

    private void stopAll() {
        if (pusher != null) {
            // The pusher is stopped and its preview closed, but it is kept, so the next getPusher
            // reuses it.
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
        }
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
        for (TXLivePlayer remotePlayer : remotePlayers.values()) {
            remotePlayer.stopPlay(true);
        }
        // Cleared only after every remote player has been stopped.
        remotePlayers.clear();
    }

    /** 推流的网络状态（Bundle 里 int "NET_SPEED" 为 kb/s） */
    public interface NetStatusCallBack {
        void onNetStatus(Bundle bundle);
    }

    /**
     * 美颜设置：记下推流画面要用的各项值
     */
    public static class BeautyManager {

        /**
         * Each setter only records its value here; LiveRoomBeautyKit calls them for the eight
         * settings it shares with the panel.
         */
        private int beautyStyle;
        private int beautyLevel;
        private int whitenessLevel;
        private int ruddyLevel;
        private int faceSlimLevel;
        private int eyeScaleLevel;
        private float filterStrength;
        private Bitmap filter;

        public void setBeautyStyle(int beautyStyle) {
            this.beautyStyle = beautyStyle;
        }

        public void setBeautyLevel(int beautyLevel) {
            this.beautyLevel = beautyLevel;
        }

        public void setWhitenessLevel(int whitenessLevel) {
            this.whitenessLevel = whitenessLevel;
        }

        public void setRuddyLevel(int ruddyLevel) {
            this.ruddyLevel = ruddyLevel;
        }

        public void setFaceSlimLevel(int faceSlimLevel) {
            this.faceSlimLevel = faceSlimLevel;
        }

        public void setEyeScaleLevel(int eyeScaleLevel) {
            this.eyeScaleLevel = eyeScaleLevel;
        }

        public void setFilterStrength(float filterStrength) {
            this.filterStrength = filterStrength;
        }

        /**
         * The filter is kept by reference, not copied.
         */
        public void setFilter(Bitmap filter) {
            this.filter = filter;
        }
    }
}
