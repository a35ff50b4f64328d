/*
 * Shows one live room to a viewer as a page inside a vertical pager, and swaps to a different room
 * when the viewer scrolls. When the page becomes current, it logs in to IM if needed and fetches
 * the room from the server. applyRoomInfo then either starts playing the stream or shows the
 * pre-start notice with a countdown. The fragment is the live room listener, so incoming custom IM
 * messages are routed by show range and type to update likes, viewer count, notices, goods,
 * coupons and the user's role, or to close the page. roomInfo, inRoom and userRole are shared by
 * nearly every handler. setVerticalPager and setDate must be called before the view is created.
 */
package qiso.czc.fragment.cn.Live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import qiso.czc.utils.common.Live.StringUtil;
import com.qc.liteav.demo.beauty.BeautyPanel;
import com.qc.liteav.demo.beauty.BeautyParams;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import master.flame.danmaku.controller.IDanmakuView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.BusinessHomeActivity;
import qiso.czc.activity.czc_version10.live.audience.LiveFinishActivity;
import qiso.czc.activity.czc_version10.live.audience.ReportActivity;
import qiso.czc.adapter.cn.live.MsgListAdapter;
import api.LoggedRequests;
import qiso.czc.fragment.home.BaseLazyFragment;
import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.customview.widget.VerticalViewPager;
import qiso.czc.customview.cn.live.AudienceCouponPopup;
import qiso.czc.customview.cn.live.LiveCreateDialog;
import qiso.czc.customview.cn.live.LiveGoodsManagerDialog;
import qiso.czc.customview.cn.live.LivecouponsDialog;
import qiso.czc.event.live.SoftKeyEvent;
import qiso.czc.liveDialog.live.CustomPriceView;
import qiso.czc.liveDialog.live.LiveUserDialog;
import qiso.czc.liveDialog.live.OnlineUserDialog;
import qiso.czc.liveDialog.live.SizedDialog;
import qiso.czc.liveDialog.live.anchor.AnchorMenuDialog;
import qiso.czc.liveDialog.live.anchor.SaleGoodsDialog;
import qiso.czc.model.cn.Category;
import qiso.czc.model.cn.live.LiveAudienceGoodBean;
import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.model.cn.live.LiveMessageCouponBean;
import qiso.czc.model.cn.live.LiveNewUserTicketBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.model.cn.live.UpdateLiveStatisticBean;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.PermissionUtils;
import qiso.czc.utils.common.ShareDialogs;
import qiso.czc.utils.common.StatusBarUtil;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.Live.AudienceGoodsView;
import qiso.czc.utils.common.Live.ImMessageTypeUtil;
import qiso.czc.utils.common.Live.IntentGoodDetailUtils;
import qiso.czc.utils.common.Live.LiveActionView;
import qiso.czc.utils.common.Live.LiveAttionView;
import qiso.czc.utils.common.Live.LiveHeadView;
import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.LiveMessageUtil;
import qiso.czc.utils.common.Live.LivePhoneMangerUtil;
import qiso.czc.utils.common.Live.LiveShoppingView;
import qiso.czc.utils.common.Live.NoticeMessageView;
import qiso.czc.utils.common.Live.PublicMessageView;
import qiso.czc.utils.common.Live.QcDateUtils;
import qiso.czc.utils.common.Live.chuizhicaizhibo.audience.TCFrequeControl;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.msg.TCSimpleUserInfo;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.report.TCELKReportMgr;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.ui.ErrorDialogFragment;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.utils.TCUtils;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.TCUserAvatarListAdapter;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.beauty.LiveRoomBeautyKit;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.danmaku.TCDanmuMgr;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.like.TCHeartLayout;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.video.TCVideoView;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.video.TCVideoViewMgr;
import qiso.czc.utils.common.Live.chuizhicaizhibo.login.TCUserMgr;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;
import qiso.czc.utils.common.Live.liveroom.MLVBLiveRoom;
import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AnchorInfo;
import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AudienceInfo;
import qiso.czc.utils.cn.Live.netWorkUtil.NetWorkChangReceiver;
import qiso.czc.utils.common.ScreenUtils;

/**
 * Besides the live room callbacks, this class receives callbacks from the head view, the user and
 * menu dialogs, the shopping views, the coupon popup, network changes and phone call state. Most
 * of them touch roomInfo, so they assume applyRoomInfo has already run.
 */
public class AudienceDetailFragement extends BaseLazyFragment implements IMLVBLiveRoomListener, View.OnClickListener,
        LiveHeadView.onLiveHeadBack, OnlineUserDialog.OnlineUserCallback, LiveUserDialog.LiveUserListener,
        AnchorMenuDialog.AnchorMenuListener, LiveShoppingView.liveShoppingViewBack,
        AudienceCouponPopup.CouponActionListener, NetWorkChangReceiver.netWorkChangeBack,
        AudienceGoodsView.ShoppingDetailBack, LivePhoneMangerUtil.telephonyBack {
    static final String TAG = "AudienceDetailFragement";
    /**
     * These are message codes for uiHandler. FOLLOW_HINT_SHOW is sent five seconds after load when
     * the viewer does not follow the anchor, and both follow-hint codes are removed once a follow
     * happens. LIKE_LIMIT is sent after likeLimitMillis, and GOODS_AD_HIDE is sent after the main
     * goods card is shown.
     */
    public static int MSG_FOLLOW_HINT_SHOW = 3254;
    public static int MSG_FOLLOW_HINT_HIDE = 3253;
    public static int MSG_LIKE_LIMIT = 3258;
    public static int MSG_GOODS_AD_HIDE = 3255;
    public static int MSG_RESERVED = 3256;

    private int goodsCount;
    private ViewPager mainPager;
    CustomPriceView couponPriceView;
    private View emptyPageView;
    private LivePhoneMangerUtil phoneManager;
    private String pusherId;
    private View endPageView;
    private View audiencePageView;
    /**
     * Holds the delayed coupon-dialog task. dismissDialogs and onDestroy cancel it so the dialog
     * does not pop up after the page is closed.
     */
    DelayedLoadTask loadTask;
    /**
     * Holds three pages in order: an empty page, the audience controls and an end page. The pager
     * is set to index 1, so the controls page is shown first and the other two are swipe-aside
     * pages with only a close button.
     */
    List<View> pageViews;
    LiveHeadView headView;
    Toast tipToast;
    private LiveCommentFragment commentFragment;
    private Timer tipTimer;
    LiveShoppingView shoppingView;
    private RelativeLayout numberLayout;
    private TextView viewerCountText;
    private RecyclerView avatarList;
    private ImageView managerButton;
    private TCUserAvatarListAdapter avatarAdapter;
    public RelativeLayout shareLayout;
    private TCHeartLayout heartLayout;
    public RelativeLayout pageAudienceLayout;
    private TCFrequeControl likeControl;
    private RelativeLayout moreMenuLayout;
    private TCFrequeControl heartControl;
    private TCDanmuMgr danmuMgr;
    private RelativeLayout controlLayer;
    private IDanmakuView danmakuView;
    private AnimatorSet hideAnimatorSet;
    ImageView backgroundImage;
    private AnimatorSet showAnimatorSet;
    private ImageView logImage;
    private boolean logVisible;
    private RelativeLayout toolBar;
    /**
     * When true, requestLinkMic returns at once and stopLinkMic has work to do. stopLinkMic clears
     * it first, so repeated stop calls do nothing.
     */
    boolean linkMicActive;
    /**
     * Stays null until applyRoomInfo runs. Its status of 0 means not started and 1 means live, and
     * handlers use it to choose pre-start or live behaviour.
     */
    LiveRoomInfo roomInfo;
    RelativeLayout messageHeightLayout;
    private TCVideoViewMgr videoViewMgr;
    /**
     * applyRoomInfo sets this to 2 for a manager and 0 for everyone else, and manager messages
     * move it between 0 and 2. A value of 1 is also accepted where the presenter-only messages are
     * filtered.
     */
    int userRole;
    private BeautyPanel beautyPanel;
    private String activityCardId;
    private LiveUserDialog userDialog;
    private long startTimeMillis;
    private AudienceCouponPopup couponDialog;
    private LinearLayout menuLayout;
    private OnlineUserDialog operationDialog;
    RelativeLayout payLayout;
    private LiveGoodsManagerDialog goodsManagerDialog;
    RelativeLayout loadingLayout;
    private AnchorMenuDialog roomMenuDialog;
    private ImageView messageInputButton;
    private SaleGoodsDialog goodsListDialog;
    private ImageView shareButton;
    private PublicMessageView otherMessageView;
    private ImageView logButton;
    private PublicMessageView joinMessageView;
    private ImageView likeButton;
    private NoticeMessageView noticeMessageView;
    /**
     * Holds this fragment's position in verticalPager, set by setDate. Work is done only while the
     * pager's current item equals it.
     */
    private int pageIndex;
    private Button backButton;
    public int pendingCount;
    private ImageView closeRecordButton;
    public LinearLayout noticeLayout;
    private ImageView recordButton;
    TextView noticeTitleText;
    private VerticalViewPager verticalPager;
    private ImageView retryRecordButton;
    private TextView noticeTimeText;
    private View rootView;
    LiveActionView actionView;
    TextView noticeAttentionText;
    LivecouponsDialog couponsDialog;
    private CountdownView countdownView;
    private TXCloudVideoView videoView;
    LiveAttionView attentionView;
    MLVBLiveRoom liveRoom;
    private ImageView moneyImage;
    ListView messageListView;
    private ImageView shareImage;
    TextView moreMsgText;
    private RelativeLayout shoppingLayout;
    private NetWorkChangReceiver netReceiver;
    private TextView shoppingCountText;
    MsgListAdapter messageAdapter;
    private RelativeLayout sendMessageLayout;
    Button linkMicButton;
    private TextView sendMessageText;
    Button switchCamButton;
    private ImageView moreImage;
    /**
     * Counts the likes shown on screen. It starts from the server value, rises with local taps and
     * incoming like messages, and is replaced outright by sync messages.
     */
    private long likeCount;
    private RelativeLayout heatLayout;
    TextView netWarningText;
    private RelativeLayout heartContainer;
    List<LiveNewUserTicketBean.LiveWatchTicketBean> watchTickets;
    private TextView heatText;
    private ImageView heatImage;
    private SizedDialog waitDialog;
    /**
     * Lets loadData skip the first lazy-load call when initLiveRoom has already requested the
     * room. initLiveRoom sets it false when the page was off screen, so the later loadData does
     * the fetch.
     */
    private boolean firstLoad = true;
    /**
     * Makes the data-usage warning show at most once, on the first network callback, whatever the
     * room status is.
     */
    private boolean firstNetCheck = true;
    /**
     * Bound to the main looper, so postToUi can hand message-list updates to the UI thread even
     * when IM callbacks arrive on another thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    ArrayList<LiveInfoMsgModel> messageList = new ArrayList<LiveInfoMsgModel>();
    /**
     * Holds the viewer count. It starts from the server, rises by one for each join message and is
     * reset by sync messages.
     */
    protected long viewCount = 0L;
    protected long pendingTime = 0L;
    int index = 0;
    /**
     * Set by startPlayback and cleared by exitLiveRoom or when the network is lost. It keeps the
     * fragment from entering the room twice and from exiting a room it never entered.
     */
    boolean inRoom = false;
    String senderId = "";
    private String userId = "";
    private String userName = "";
    private String avatarUrl = "";
    private String liveInfoId = "";
    private String presenterId = "";
    String coverUrl = "";
    private String pendingMsg = "";
    private String pendingNotice = "";
    private List<AnchorInfo> anchorList = new ArrayList<>();
    private ErrorDialogFragment errorDialog = new ErrorDialogFragment();
    private boolean isManager = false;
    /**
     * Holds how far mainPager is currently shifted up, in pixels, for the soft keyboard. It is 0
     * when the pager is in its resting position.
     */
    private int translationOffset = 0;
    Handler uiHandler = new LiveMessageHandler(this);
    public int loginRetryCount = 0;
    boolean pendingFlag = false;
    private boolean receiverRegistered = false;
    /**
     * Defaults to ten seconds. applyRoomInfo replaces it with the server's audience like limit in
     * seconds times 1000; for example a limit of 5 gives 5000 ms.
     */
    int likeLimitMillis = 10000;
    /**
     * Counts likes tapped while the room is not live. These are not sent over IM, so syncCounts
     * reports them to the server instead.
     */
    int likeSentCount = 0;
    int shareCount = 0;
    /**
     * Set when the network drops. While it is set, onError shows no dialog. On reconnect it causes
     * the old room to be exited before the flag is cleared.
     */
    private boolean netReconnecting = false;
    List<LiveNewUserTicketBean.LiveWatchTicketBean> newUserTickets = new ArrayList<>();
    /**
     * Set whenever pulling is paused, so onResume resumes only a stream this fragment paused
     * itself.
     */
    private boolean pausedByUser = false;
    /**
     * Starts true and is cleared on the first call to loadNewUserTickets, so the new-user ticket
     * request goes out once per fragment.
     */
    private boolean ticketRequested = true;
    PagerAdapter pagerAdapter = new LivePagerAdapter(this);

    /**
     * Flips the debug overlay on the main player and on every managed video view. The button icon
     * is looked up in the activity and null-checked, because the button may not exist there.
     */
    private void toggleLog() {
        logVisible = !logVisible;
        if (videoView != null) {
            videoView.showLog(logVisible);
        }
        ImageView logImage = (ImageView) getActivity().findViewById(R.id.btn_log);
        if (logVisible) {
            if (logImage != null) {
                logImage.setBackgroundResource(R.drawable.icon_log_on);
            }
        } else {
            if (logImage != null) {
                logImage.setBackgroundResource(R.drawable.icon_log_off);
            }
        }
        videoViewMgr.showLog(logVisible);
    }

    /**
     * The steps run in order: skip if already linked, require camera and microphone permission,
     * disable the button so the viewer cannot send duplicate requests while waiting, then ask the
     * anchor with an empty reason. LinkMicRequestCallback handles the answer.
     */
    private void requestLinkMic() {
        if (linkMicActive) {
            return;
        }

        if (!TCUtils.checkRecordPermission(getActivity())) {
            showTip("请先打开摄像头与麦克风权限");
            return;
        }

        linkMicButton.setEnabled(false);
        linkMicButton.setBackgroundResource(R.drawable.linkmic_off);

        showTip("等待主播接受......");

        liveRoom.requestJoinAnchor("", new LinkMicRequestCallback(this));
    }

    /**
     * Undoes a link-mic session. It clears the flag, restores the button, hides the camera switch,
     * stops the local camera and leaves the anchor group. Then it returns the viewer's own video
     * view by userId and forgets the remote anchors. The videoViewMgr check matters because
     * onDestroy nulls the manager before calling this.
     */
    final void stopLinkMic() {
        if (!linkMicActive) {
            return;
        }
        linkMicActive = false;

        if (linkMicButton != null) {
            linkMicButton.setEnabled(true);
            linkMicButton.setBackgroundResource(R.drawable.linkmic_on);
        }
        if (switchCamButton != null) {
            switchCamButton.setVisibility(View.INVISIBLE);
        }
        liveRoom.stopLocalPreview();
        liveRoom.quitJoinAnchor(new QuitAnchorListener(this));

        if (videoViewMgr != null) {
            videoViewMgr.recycleVideoView(userId);
            anchorList.clear();
        }
    }

    /**
     * Runs only when the room was entered. The departure message is sent before exitQcRoom so
     * other viewers still get it. The listener is then detached so no more room callbacks reach a
     * page that has left. Requires roomInfo to be set, which holds whenever inRoom is true.
     */
    private void exitLiveRoom() {
        if (inRoom) {
            if (liveRoom != null) {
                liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage(LiveMessageUtil.changeName(UserUtil.getStoreName()) + "退出了", ImMessageTypeUtil.GOAWAY_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""), null);
                liveRoom.exitQcRoom(0, roomInfo.getRoomId(), new ExitRoomLogListener(this));
                inRoom = false;
                liveRoom.setListener(null);
            }
        }
    }

    /**
     * Tapping the anchor's avatar opens the user card with the viewer's role, the value 1 and the
     * anchor's user id.
     */
    @Override
    public void HeadViewUserPicLister() {
        showShareDialog(userRole, 1, roomInfo.getUserId());
    }

    /**
     * If videoViewMgr has no free view for the new anchor, the anchor is ignored and not recorded.
     * Otherwise the anchor is added to anchorList once, matching ids without regard to case, and
     * its stream is played into the view with a loading state shown until PlayListener reports
     * back.
     */
    @Override
    public void onAnchorEnter(AnchorInfo anchor) {
        if (anchor == null || anchor.userID == null) {
            return;
        }
        TCVideoView remoteView = videoViewMgr.applyVideoView(anchor.userID);
        if (remoteView == null) {
            return;
        }
        if (anchorList != null) {
            boolean isExist = false;
            for (AnchorInfo user : anchorList) {
                if (anchor.userID.equalsIgnoreCase(user.userID)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                anchorList.add(anchor);
            }
        }

        remoteView.startLoading();
        liveRoom.startRemoteView(anchor, remoteView.videoView, new PlayListener(this, remoteView, anchor));
    }

    @Override
    public void onAnchorExit(AnchorInfo anchor) {
        removeRemoteAnchor(anchor);
    }

    /**
     * Marks the anchor as followed. It hides the follow hint and cancels any pending hint
     * messages. Before the room goes live, it also updates the notice button: with no reminder
     * set, a tap calls followAnchor; once a reminder exists, the button becomes an inert label.
     * Exceptions are swallowed, so a call before the views exist does nothing.
     */
    @Override
    public void onAttentionLister() {
        try {
            attentionView.hideAnimator();
            headView.setUserAttion();
            uiHandler.removeMessages(MSG_FOLLOW_HINT_HIDE);
            uiHandler.removeMessages(MSG_FOLLOW_HINT_SHOW);
            roomInfo.setIsFollow(1);
            if (roomInfo.getStatus() != 1) {
                if (roomInfo.getIsRemind() == 0) {
                    noticeAttentionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            followAnchor();
                        }
                    });
                    noticeAttentionText.setText("设置提醒");
                } else {
                    noticeAttentionText.setText("已设置提醒");
                    noticeAttentionText.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All clickable views in the page route here. Ids without a case, such as the record buttons,
     * fall through to the default branch and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Returns the like count and pusher id to the caller as RESULT_CANCELED. The room is
            // exited before finish() so the leave message still goes out.
            case R.id.btn_back:
                Intent intent = new Intent();
                intent.putExtra("heart_count", likeCount);
                intent.putExtra("pusher_id", pusherId);
                getActivity().setResult(Activity.RESULT_CANCELED, intent);
                exitLiveRoom();
                getActivity().finish();
                break;

            // Every tap plays the heart animation, but a like is counted only when likeControl,
            // set up with init(2, 1), allows a trigger. In a live room the like goes out as an IM
            // message; otherwise it is added to likeSentCount, which syncCounts reports later. In
            // both cases the local count and both labels are updated at once.
            case R.id.btn_like:
            case R.id.ivheat:
            case R.id.liveViewPageAudienceRl:
            case R.id.rlheat:
                if (heartLayout != null) {
                    heartLayout.addFavor();
                }
                if (likeControl == null) {
                    likeControl = new TCFrequeControl();
                    likeControl.init(2, 1);
                }

                if (likeControl.canTrigger()) {
                    likeCount++;
                    heatText.setText(StringUtil.getNumberLiveStr(likeCount));
                    headView.setUserWatch(StringUtil.getNumberLiveStr(likeCount) + "点赞");

                    if (roomInfo.getStatus() == 1) {
                        liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage("praise", ImMessageTypeUtil.LIKE_MSG, senderId,
                                ImMessageTypeUtil.SHOW_ALL, ""), null);
                    } else {
                        // likes outside a live broadcast are synced to the server later
                        likeSentCount += 1;
                    }
                }
                break;

            case R.id.btn_log:
                toggleLog();
                break;

            case R.id.livePopupWindowImageView:
            case R.id.tvReceive:
                // The close icon and the receive text of the new-user coupon dialog both just
                // dismiss it.
                waitDialog.cancel();
                break;

            case R.id.liveShareImRelativeLayout:
                // The share poster opens only when storage permission is already granted;
                // otherwise the permission request is left to run and nothing else happens.
                if (PermissionUtils.requestStoragePermission(getActivity())) {
                    ShareDialogs.showLiveSharePoster(getActivity(), roomInfo.getId(), new ShareClickListener(this));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Registers with EventBus before initLiveRoom so scroll, like and soft-keyboard events are
     * received from the start. onDestroy unregisters it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(getActivity(), 0);
        rootView = inflater.inflate(R.layout.activity_audience, container, false);
        EventBus.getDefault().register(this);
        initLiveRoom(rootView);
        return rootView;
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    /**
     * Teardown order matters. Counts are synced while roomInfo is still set, and the receiver is
     * unregistered only if it was registered. The room is exited before the views are recycled.
     * videoViewMgr is nulled before stopLinkMic, which null-checks it. Finally the pending handler
     * messages are dropped so follow hints and like limits do not fire after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        syncCountsSilently();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (actionView != null) {
            actionView.stop();
        }
        if (danmuMgr != null) {
            danmuMgr.destroy();
            danmuMgr = null;
        }
        if (receiverRegistered) {
            getActivity().unregisterReceiver(netReceiver);
        }

        exitLiveRoom();
        EventBus.getDefault().unregister(this);
        videoViewMgr.recycleVideoView();
        videoViewMgr = null;

        stopLinkMic();
        cancelTipTimers();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        noticeMessageView.onDestory();
    }

    /**
     * Errors are ignored before the room starts, for code -7, and while the network is
     * reconnecting. Otherwise the viewer gets a choice: cancel closes the activity, and refresh
     * exits the room through ExitRoomListener.
     */
    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        Log.i(TAG, "onError" + errorCode);
        if (roomInfo.getStatus() == 0) {
            return;
        }
        if (errorCode != -7 && !netReconnecting) {
            ToastDialog toastDialog = new ToastDialog(getActivity());
            toastDialog.show();
            toastDialog.setCancelCallback(() -> {
                toastDialog.dismiss();
                getActivity().finish();
            });
            toastDialog.showWithButtonTexts("主播的网络开小差了，请刷新试试", "退出", "刷新", view -> {
                toastDialog.dismiss();
                liveRoom.exitQcRoom(0, roomInfo.getRoomId(), new ExitRoomListener(this));
            });
        }
    }

    /**
     * Handles app-wide events. A scroll that leaves this page makes it stop pulling and reset to
     * the loading state, so a return starts clean. The like animation and the keyboard shift apply
     * only when this page is current. The event's mode is passed as the mode argument of
     * animateTranslation.
     */
    public void onEvent(SoftKeyEvent event) {
        String type = event.type;
        if (type == null) {
            return;
        }
        if (type.equals("LiveScrollSelected")) {
            Log.i(TAG, "onEvent" + verticalPager.getCurrentItem() + "position" + pageIndex);
            if (verticalPager.getCurrentItem() != pageIndex) {
                Log.i(TAG, "onEvent停止拉流");
                exitLiveRoom();
                resetPageState();
                setManagerViews(false);
                payLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
            }
        } else if (event.type.equals("like")) {
            Log.i(TAG, "点赞动画");
            if (verticalPager.getCurrentItem() == pageIndex) {
                heartLayout.addFavor();
            }
        } else if (event.type.equals("softkey") && verticalPager.getCurrentItem() == pageIndex) {
            animateTranslation(event.shown, event.height, event.mode);
        }
    }

    @Override
    public void onKickoutJoinAnchor() {
        Toast.makeText(getActivity(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();
        stopLinkMic();
    }

    /**
     * In the state and type values, state 1 means connected and type 0 is the case that shows the
     * non-Wi-Fi data warning, which hides after five seconds. After the first check, only rooms
     * that have started react. A loss sets the reconnecting flag, clears inRoom so playback can
     * start again, shows loading and stops the follow hints. The next reconnect exits the old room
     * through AudienceExitRoomCallback.
     */
    @Override
    public void onNetWorkChangeBack(int type, int state) {
        if (firstNetCheck) {
            if (state == 1 && type == 0) {
                netWarningText.setText("非Wi-Fi环境,\n请注意流量消耗！");
                netWarningText.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new HideNetWarningAction(this), 5000L);
            }
            firstNetCheck = false;
        }
        if (roomInfo != null && roomInfo.getStatus() != 0) {
            if (state == 1) {
                // network is back: re-enter the room if it was lost
                if (netReconnecting) {
                    liveRoom.exitQcRoom(0, roomInfo.getRoomId(), new AudienceExitRoomCallback(this));
                }
                netReconnecting = false;

                if (type == 0) {
                    netWarningText.setText("非Wi-Fi环境,\n请注意流量消耗！");
                    netWarningText.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new HideNetWarningRunnable(this), 5000L);
                }
            } else {
                netWarningText.setText("网络异常，正在尝试重连！");
                netWarningText.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new HideNetWarningTask(this), 5000L);
                netReconnecting = true;
                inRoom = false;
                loadingLayout.setVisibility(View.VISIBLE);
                attentionView.hideAnimator();
                uiHandler.removeMessages(MSG_FOLLOW_HINT_HIDE);
                uiHandler.removeMessages(MSG_FOLLOW_HINT_SHOW);
            }
        }
    }

    /**
     * Pauses pulling and marks it so onResume knows to resume. The danmaku view is paused as well.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (liveRoom != null) {
            liveRoom.pausePull();
            pausedByUser = true;
        }
        if (danmuMgr != null) {
            danmuMgr.pause();
        }
    }

    /**
     * Messages for other groups are dropped. A start message makes the fragment leave the IM room
     * through ExitImRoomCallback, then processing continues. Before the room starts, only the
     * close-before-start message has any effect, and it opens the finish screen with mode 1.
     */
    @Override
    public void onRecvQcRoomCustomMsg(LiveInfoMsgModel messageBean) {
        Log.i(TAG, messageBean.toString());
        if (!messageBean.getGroupId().equals(roomInfo.getGroupId())) {
            return;
        }
        if (messageBean.getType() == ImMessageTypeUtil.SEND_LIVE_INFO_START_MSG) {
            liveRoom.QcExitIMRoom(roomInfo.getGroupId(), new ExitImRoomCallback(this));
        }
        if (roomInfo.getStatus() == 0) {
            if (messageBean.getType() == ImMessageTypeUtil.SEND_LIVE_INFO_NOTICE_DEL_MSG) {  //直播未开始被关播
                dismissDialogs();
                LiveFinishActivity.start(getContext(), 1, roomInfo.getId());
                getActivity().finish();
            }
            return;
        }

        // Account-targeted messages apply only when the receiver is the current user. They change
        // role, speaking rights or kick the viewer out. A role change moves only between 0 and 2,
        // and a user with role 1 keeps that role.
        if (messageBean.getShowRange() == ImMessageTypeUtil.SHOW_ACCOUNT && messageBean.getReceiveUserId().equals(UserUtil.getUserId())) {

            if (messageBean.getType() == ImMessageTypeUtil.BECOME_MANAGER_MSG) {
                //转为管理员
                if (userRole == 0) {
                    userRole = 2;
                }
                setManagerViews(true);
                postToUi(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.CANCLE_MANAGER_MSG) {
                //取消了管理员
                if (userRole == 2) {
                    userRole = 0;
                }
                setManagerViews(false);
                postToUi(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.SEND_CAN_SPEAK_AUDIENCE_MSG) {
                roomInfo.setIsNoSpeak(0);
                postToUi(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.SEND_BE_BLACK_AUDIENCE_MSG) {
                ToastHelper.showLongToast("您已被踢出房间");
                getActivity().finish();
            } else if (messageBean.getType() == ImMessageTypeUtil.SEND_KICK_AUDIENCE_MSG) {
                ToastHelper.showLongToast("您已被踢出房间");
                getActivity().finish();
            } else if (messageBean.getType() == ImMessageTypeUtil.SEND_CANT_SPEAK_AUDIENCE_MSG) {
                roomInfo.setIsNoSpeak(1);
                postToUi(messageBean);
            }

        } else if (messageBean.getShowRange() == ImMessageTypeUtil.SHOW_MANAGER) {
            // manager-only messages are not shown to the audience

        } else if (messageBean.getShowRange() == ImMessageTypeUtil.SHOW_PRESENTER) {
            if (messageBean.getType() == ImMessageTypeUtil.KICK_MSG || messageBean.getType() == ImMessageTypeUtil.CAN_SPEAK_MSG || messageBean.getType() == ImMessageTypeUtil.NOT_CAN_SPEAK_MSG || messageBean.getType() == ImMessageTypeUtil.BE_BLACK_MSG) {
                if (userRole == 2 || userRole == 1) {
                    if (!UserUtil.getUserId().equals(messageBean.getReceiveUserId())) {
                        postToUi(messageBean);
                    }
                }
            }
        } else if (messageBean.getShowRange() == ImMessageTypeUtil.SHOW_ALL) {

            // A like message animates at a limited rate but always adds one to the count.
            if (messageBean.getType() == ImMessageTypeUtil.LIKE_MSG) {
                //点赞
                addLikeMessage(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.SEND_SYNC_LIKE_MSG) {
                //同步点赞
                UpdateLiveStatisticBean updateLiveStatisticBean = LiveMessageUtil.changeLiveUpdateLiveStatisticBean(String.valueOf(messageBean.getContent()));

                likeCount = 0;
                likeCount = updateLiveStatisticBean.getLikeNum();
                heatText.setText(StringUtil.getNumberLiveStr(likeCount));
                headView.setUserWatch(StringUtil.getNumberLiveStr(likeCount) + "点赞");
                viewCount = 0;
                viewCount = updateLiveStatisticBean.getViewCount() - 1;
                increaseViewerCount();
            } else if (messageBean.getType() == ImMessageTypeUtil.JOIN_MSG) {
                //入场信息
                addJoinMessage(messageBean);
            } else if (messageBean.getType() == ImMessageTypeUtil.LIVEINFO_NOTICE_MSG) {
                //添加 修改公告
                roomInfo.setNotice(String.valueOf(messageBean.getContent()));
                showNotice(messageBean, true);

            } else if (messageBean.getType() == ImMessageTypeUtil.LIVEINFO_DELETE_NOTICE_MSG) {
                //删除公告
                roomInfo.setNotice("");
                showNotice(messageBean, false);
            } else if (messageBean.getType() == ImMessageTypeUtil.STAR_MSG) {
                //关注
                addOtherMessage(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.TO_SALE_MSG) {
                addOtherMessage(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.SHARE_MSG) {
                //分享信息
                addOtherMessage(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.MORE_FIRSTLOOK_MSG) {
                addOtherMessage(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.MORE_LIKE_MSG) {
                addOtherMessage(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.NORMAL_MSG) {
                //普通聊天信息
                postToUi(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.PRESENTER_MSG) {
                postToUi(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.SYSTEM_NOTICE_MSG) {
                //广播
                postToUi(messageBean);
            } else if (messageBean.getType() == ImMessageTypeUtil.PRESENTER_CLOSE_MIC_MSG) {
                //主播关闭连麦
                postToUi(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.BECOME_MANAGER_MSG) {
                //转为管理员
                postToUi(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.CANCLE_MANAGER_MSG) {
                //取消了管理员
                postToUi(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.PRESENTER_OPEN_MIC_MSG) {
                //主播开启连麦
                postToUi(messageBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.SEND_CHANGE_ACTIVITY_CARD_MSG) {
                //切换活动卡片
                activityCardId = LiveMessageUtil.changeCardBean(String.valueOf(messageBean.getContent())).getId();
            } else if (messageBean.getType() == ImMessageTypeUtil.SEND_CANCEL_ACTIVITY_CARD_MSG) {
                //取消活动卡片
                activityCardId = "";

            } else if (messageBean.getType() == ImMessageTypeUtil.TICKET_MSG) {
                //优惠券
                LiveMessageCouponBean liveMessageCouponBean = LiveMessageUtil.changeLiveMessageCouponBean(String.valueOf(messageBean.getContent()));
                showCouponDialog(liveMessageCouponBean);

            } else if (messageBean.getType() == ImMessageTypeUtil.SEND_LIVE_INFO_CLOSE_MSG) {
                //直播结束
                dismissDialogs();
                LiveFinishActivity.start(getContext(), 0, roomInfo.getId(), String.valueOf(messageBean.getContent()), roomInfo.getIsFollow());

                getActivity().finish();
            } else if (messageBean.getType() == ImMessageTypeUtil.SEND_CHANGE_GOODS_SORT_MSG
                    || messageBean.getType() == ImMessageTypeUtil.GOODS_UP_MSG
                    || messageBean.getType() == ImMessageTypeUtil.GOODS_DOWN_MSG
                    || messageBean.getType() == ImMessageTypeUtil.CANCLE_GOODS_EXPLAINING_MSG
                    || messageBean.getType() == ImMessageTypeUtil.CANCLE_GOODS_EXPLAINED_MSG) {
                if (userRole == 2) {
                    if (goodsManagerDialog != null) {
                        goodsManagerDialog.refreshIfNeeded();
                    }
                }
                if (goodsListDialog != null && goodsListDialog.isShown()) {
                    goodsListDialog.updateGoods(messageBean);
                }

            } else if (messageBean.getType() == ImMessageTypeUtil.GOODS_AD_MSG) {//广告商品
                LiveRoomInfo.MainGoodsBean mainGoodsBean = LiveMessageUtil.changeLiveMainGoodsBean(String.valueOf(messageBean.getContent()));
                shoppingView.updataUi(mainGoodsBean);
                uiHandler.sendEmptyMessage(MSG_GOODS_AD_HIDE);
            }
        }
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        new TCSimpleUserInfo(userID, userName, userAvatar);
    }

    /**
     * Request code 100 belongs to the link-mic permission request. If any result is not 0
     * (granted), the method stops. If every result is 0, requestLinkMic runs again. An empty
     * result array also reaches requestLinkMic, which then re-checks the permission itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            for (int result : grantResults) {
                if (result != 0) {
                    return;
                }
            }
            requestLinkMic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (danmuMgr != null) {
            danmuMgr.resume();
        }
        if (liveRoom != null && pausedByUser) {
            liveRoom.resumepull();
        }
    }

    /**
     * Three cases decide whether the viewer may open the product. If userType in preferences is
     * "0", the product opens directly. Otherwise the goods' channel must match the user's channel.
     * Failing that, the cached category list in the "shareData" preferences decides the toast: the
     * channel exists but must be switched to, or it is not enabled. If there is no cache, nothing
     * happens. A non-numeric supplyType makes parseInt throw.
     */
    @Override
    public void onShoppingDetail(LiveAudienceGoodBean.ListBean productId, String supply) {

        if (ImageLoaderApplication.getPreferences().getString("userType", "").equals("0")) {
            IntentGoodDetailUtils.getInstance().intentProductActivity(getActivity(), Integer.parseInt(productId.getGoods().getSupplyType()), productId.getGoodsId(), productId.getGoods().getObjectId(), roomInfo.getId(), roomInfo.getPullSdUrl(), roomInfo.getUserId());
            // After opening the product, a to-sale message is broadcast so other viewers see that
            // this user is going to buy.
            liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage(LiveMessageUtil.changeName(UserUtil.getStoreName()) + "正在去购买", ImMessageTypeUtil.TO_SALE_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""), null);
        } else {

            if (UserUtil.getChannelId().equals(productId.getGoods().getChannelId())) {

                IntentGoodDetailUtils.getInstance().intentProductActivity(getActivity(), Integer.parseInt(productId.getGoods().getSupplyType()), productId.getGoodsId(), productId.getGoods().getObjectId(), roomInfo.getId(), roomInfo.getPullSdUrl(), roomInfo.getUserId());
                liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage(LiveMessageUtil.changeName(UserUtil.getStoreName()) + "正在去购买", ImMessageTypeUtil.TO_SALE_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""), null);
            } else {
                String jsonString = getActivity().getSharedPreferences("shareData", Context.MODE_PRIVATE).getString("categoriesList", "");
                if (jsonString != "") {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new CategoryListTypeTokenAlt(this).getType();
                    List<Category> categoriesList = gson.fromJson(jsonString, type);

                    boolean isFlat = false;
                    for (int i = 0; i < categoriesList.size(); i++) {
                        if (productId.getGoods().getChannelId().equals(categoriesList.get(i).getCategoryId())) {
                            isFlat = true;
                            break;
                        }
                    }

                    if (isFlat) {
                        ToastHelper.showLongToast("请在首页切换" + productId.getGoods().getChannelName() + "后，再次进入直播间购买。");
                    } else {
                        ToastHelper.showLongToast("您未开通" + productId.getGoods().getChannelName() + "，不能购买此商品，请联系在线客服开通后，再次购买。");
                    }
                }
            }
        }
    }

    /**
     * Follows the same rules as onShoppingDetail for the pinned main goods card. The checks are
     * the same; only the toast wording and the type token class differ.
     */
    @Override
    public void onShoppingDetailBack(LiveRoomInfo.MainGoodsBean bean) {

        if (ImageLoaderApplication.getPreferences().getString("userType", "").equals("0")) {
            IntentGoodDetailUtils.getInstance().intentProductActivity(getActivity(), Integer.parseInt(bean.getGoods().getSupplyType()), bean.getGoodsId(), bean.getGoods().getObjectId(), roomInfo.getId(), roomInfo.getPullSdUrl(), roomInfo.getUserId());
            liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage(LiveMessageUtil.changeName(UserUtil.getStoreName()) + "正在去购买", ImMessageTypeUtil.TO_SALE_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""), null);
        } else {

            if (UserUtil.getChannelId().equals(bean.getGoods().getChannelId())) {
                IntentGoodDetailUtils.getInstance().intentProductActivity(getActivity(), Integer.parseInt(bean.getGoods().getSupplyType()), bean.getGoodsId(), bean.getGoods().getObjectId(), roomInfo.getId(), roomInfo.getPullSdUrl(), roomInfo.getUserId());

                liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage(LiveMessageUtil.changeName(UserUtil.getStoreName()) + "正在去购买", ImMessageTypeUtil.TO_SALE_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""), null);
            } else {
                String jsonString = getActivity().getSharedPreferences("shareData", Context.MODE_PRIVATE).getString("categoriesList", "");
                if (jsonString != "") {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new CategoryListTypeToken(this).getType();
                    List<Category> categoriesList = gson.fromJson(jsonString, type);

                    boolean isFlat = false;
                    for (int i = 0; i < categoriesList.size(); i++) {
                        if (bean.getGoods().getChannelId().equals(categoriesList.get(i).getCategoryId())) {
                            isFlat = true;
                            break;
                        }
                    }

                    if (isFlat) {
                        ToastHelper.showLongToast("请在首页切换" + bean.getGoods().getChannelName() + "频道后，再次进入直播间购买。");
                    } else {
                        ToastHelper.showLongToast("您未开通" + bean.getGoods().getChannelName() + "频道，不能购买此商品，请联系在线客服开通后，再次购买。");
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Event codes 2003 and 2004 hide the loading layer and the blurred cover.
     */
    @Override
    public void onSucces(int i, String s, Bundle bundle) {
        Log.d(TAG, "onSucces: i" + i);
        if (i == 2003 || i == 2004) {
            payLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.GONE);
        }
    }

    /**
     * Phone states 0 and 1 pause pulling and mark it as paused by this fragment. State 2 resumes
     * pulling. Any other state is ignored.
     */
    @Override
    public void onTelephonyBack(int state) {
        if (state == 0) {
            liveRoom.pausePull();
            pausedByUser = true;
        } else if (state == 1) {
            liveRoom.pausePull();
            pausedByUser = true;
        } else if (state == 2) {
            liveRoom.resumepull();
        }
    }

    /**
     * The guard is cleared before the request goes out, so even a failed request is not retried by
     * a later call.
     */
    private void loadNewUserTickets() {
        if (!ticketRequested) {
            return;
        }
        ticketRequested = false;
        LoggedRequests.getRequestSimple("liveAuth/liveNewUserTicket", new NewUserTicketCallback(this, LiveNewUserTicketBean.class), null);
    }

    /**
     * Stops the repeating tip toast started by showTip and drops both references, so the next
     * showTip builds them fresh.
     */
    final void cancelTipTimers() {
        if (tipToast != null) {
            tipToast.cancel();
            tipToast = null;
        }
        if (tipTimer != null) {
            tipTimer.cancel();
            tipTimer = null;
        }
    }

    /**
     * Puts the viewer's own camera into the first room view and marks that view as used by this
     * user. A mute image and default beauty settings are set up before joinAnchor, so the preview
     * is running when the join starts.
     */
    final void startAnchorPreview() {
        TCVideoView mainView = videoViewMgr.getFirstRoomView();
        mainView.setUsed(true);
        mainView.userID = userId;
        liveRoom.startLocalPreview(true, mainView.videoView);
        liveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
        BeautyParams beautyParams = new BeautyParams();
        liveRoom.getBeautyManager().setBeautyStyle(beautyParams.beautyStyle);
        liveRoom.getBeautyManager().setBeautyLevel(beautyParams.beautyLevel);
        liveRoom.getBeautyManager().setWhitenessLevel(beautyParams.whitenessLevel);
        liveRoom.getBeautyManager().setRuddyLevel(beautyParams.ruddyLevel);
        liveRoom.joinAnchor(new JoinAnchorListener(this));
    }

    /**
     * Builds a comma-separated list of ticket types not yet received. For example, types A
     * (unreceived), B (received) and C (unreceived) give "A,C," and then "A,C" after the trailing
     * comma is removed. If every ticket was received, no request is sent.
     */
    final void reportUnreceivedTickets() {
        StringBuilder builder = new StringBuilder();
        for (LiveNewUserTicketBean.LiveWatchTicketBean ticket : newUserTickets) {
            if (!ticket.isReceive()) {
                builder.append(ticket.getType());
                builder.append(",");
            }
        }
        if (builder.length() > 0) {
            // drop the trailing comma
            builder.delete(builder.length() - 1, builder.length());
            Map<String, String> map = new HashMap<>();
            map.put("type", builder.toString());
            LoggedRequests.postRequestLogged("liveAuth/newUserLiveNoGetTicket", map, new IgnoreSuccessCallback(this), null);
        }
    }

    /**
     * Cancels the delayed coupon task and closes the coupons and new-user dialogs if they are
     * showing. This runs before the finish screen opens.
     */
    final void dismissDialogs() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (couponsDialog != null && couponsDialog.isShowing()) {
            couponsDialog.cancel();
        }
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.cancel();
        }
    }

    /**
     * The empty and end pages share one layout, and both close buttons lead to confirmExit.
     * initMessageViews runs last because it binds views inside audiencePageView, which is inflated
     * here.
     */
    private void initViews(View v) {

        payLayout = (RelativeLayout) v.findViewById(R.id.rlAudiencePay);
        loadingLayout = (RelativeLayout) v.findViewById(R.id.rlAudienceLodding);

        netWarningText = (TextView) v.findViewById(R.id.tvAudienceNoWifa);
        netWarningText.setVisibility(View.GONE);

        logImage = (ImageView) v.findViewById(R.id.header_log);

        videoView = (TXCloudVideoView) v.findViewById(R.id.anchor_video_view);
        videoView.setLogMargin(10, 10, 45, 55);

        mainPager = (ViewPager) v.findViewById(R.id.viewpager);
        LayoutInflater inflater = getLayoutInflater();

        emptyPageView = inflater.inflate(R.layout.live_viewpage_empty, null);
        audiencePageView = inflater.inflate(R.layout.live_viewpage_audience, null);
        endPageView = inflater.inflate(R.layout.live_viewpage_empty, null);

        View emptyView = emptyPageView.findViewById(R.id.viewStatusBar);
        ScreenUtils.setStatusBarHeight(getActivity(), emptyView);

        RelativeLayout emptyCloseLayout = (RelativeLayout) emptyPageView.findViewById(R.id.rlLiveAudienceClose);
        emptyCloseLayout.setOnClickListener(view -> {
            confirmExit();
        });

        View endView = endPageView.findViewById(R.id.viewStatusBar);
        ScreenUtils.setStatusBarHeight(getActivity(), endView);
        RelativeLayout endCloseLayout = (RelativeLayout) endPageView.findViewById(R.id.rlLiveAudienceClose);
        endCloseLayout.setOnClickListener(view -> {
            confirmExit();
        });

        pageViews = new ArrayList<View>();
        pageViews.add(emptyPageView);
        pageViews.add(audiencePageView);
        pageViews.add(endPageView);

        backgroundImage = (ImageView) v.findViewById(R.id.audience_background);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        beautyPanel = (BeautyPanel) v.findViewById(R.id.beauty_panel);
        // Loads the cover URL set by setDate as a blurred background, shown until playback starts.
        GlideImageLoader.loadTransformedUrl(coverUrl, backgroundImage, 25, 1, 1);
        mainPager.setAdapter(pagerAdapter);
        mainPager.setCurrentItem(1);
        initMessageViews(audiencePageView);
    }

    /**
     * Sends the current user, live info id and presenter id. LiveRoomInfoCallback receives the
     * LiveRoomInfo response.
     */
    public void requestLiveInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        params.put("liveInfoId", liveInfoId);
        params.put("presenterId", presenterId);

        LoggedRequests.getRequestLogged("liveInfo/getLiveInfo",
                params,
                new LiveRoomInfoCallback(this, LiveRoomInfo.class), null);
    }

    public LiveRoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Puts the page back in its loading state. This means the first pager page, the loading
     * overlay instead of the pay layer, no follow hint and an empty message list.
     */
    public void resetPageState() {
        mainPager.setCurrentItem(1);
        payLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        attentionView.hideAnimator();
        messageList.clear();
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Uses roomInfo's room id, which applyRoomInfo sets to the live info id, to follow the anchor
     * and set a reminder in one request.
     */
    public void followAnchor() {
        Log.i(TAG, "关注并提醒");
        Map<String, String> map = new HashMap<>();
        map.put("liveInfoId", roomInfo.getRoomId());
        LoggedRequests.postRequestLogged("liveInfo/followAndRemind", map, new RemindSetCallback(this), null);
    }

    /**
     * Does nothing for a live room or when no room has been loaded, because likes in a live room
     * go out over IM. The counts are sent as strings, and PollingCallback handles the reply.
     */
    public void syncCounts() {
        if (roomInfo == null || roomInfo.getStatus() == 1) {
            return;
        }
        Map map = new HashMap();
        map.put("liveInfoId", roomInfo.getId());
        map.put("likeNum", "" + likeSentCount);
        map.put("shareNum", "" + shareCount);
        LoggedRequests.postRequestLogged("liveInfo/syncCountByAudience", map, new PollingCallback(this), null);
    }

    /**
     * Sends the same request as syncCounts but with no callback. onDestroy uses it because the
     * fragment is going away and must not react to the reply.
     */
    public void syncCountsSilently() {
        if (roomInfo == null || roomInfo.getStatus() == 1) {
            return;
        }
        Map map = new HashMap();
        map.put("liveInfoId", roomInfo.getId());
        map.put("likeNum", "" + likeSentCount);
        map.put("shareNum", "" + shareCount);
        LoggedRequests.postRequestLogged("liveInfo/syncCountByAudience", map, null, null);
    }

    /**
     * Creates the sale dialog once and reuses it. The dialog opens on tab 1 before the room starts
     * and on tab 2 otherwise, and it gets the cart badge text so it can keep the count current.
     */
    public void showGoodsList() {

        if (goodsListDialog != null) {
            if (roomInfo.getStatus() == 0) {
                goodsListDialog.selectTab(1);
            } else {
                goodsListDialog.selectTab(2);
            }
            goodsListDialog.show();
        } else {
            goodsListDialog = new SaleGoodsDialog(getActivity(), roomInfo, this, shoppingCountText);
            if (roomInfo.getStatus() == 0) {
                goodsListDialog.selectTab(1);
            } else {
                goodsListDialog.selectTab(2);
            }
            goodsListDialog.show();
        }
    }

    /**
     * Each attempt raises loginRetryCount. LoginRoomCallback carries on once IM configuration
     * arrives.
     */
    public void requestImConfig() {
        loginRetryCount++;
        LiveMangerUtil.getInstance().getImConfiguration(new LoginRoomCallback(this));
    }

    /**
     * Works as the lazy-load hook. If initLiveRoom already fetched this page, firstLoad is still
     * true and this first call is skipped. If the page was off screen at creation, the fetch
     * happens here once the page becomes current. The fetch logs in to IM first when needed.
     */
    @Override
    protected void loadData() {
        Log.i(TAG, "loadDataosition" + pageIndex + "isFrist" + firstLoad);
        Log.i(TAG, "loadDatamViewPager.getCurrentItem()" + verticalPager.getCurrentItem());
        if (firstLoad) {
            firstLoad = false;
        } else if (verticalPager.getCurrentItem() == pageIndex) {
            Log.i(TAG, "loadData开始拉流拉流位置" + pageIndex);
            GlideImageLoader.loadTransformedUrl(coverUrl, backgroundImage, 25, 1, 1);
            //登录imroom房间
            if (LiveMangerUtil.getInstance().isLoginIm()) {
                requestLiveInfo();
            } else {
                requestImConfig();
            }
        }
    }

    @Override
    public void onManageAnchor() {
        showRoomMenu(userRole);
    }

    /**
     * Broadcasts the follow to the room and updates the header. Because isFollow is set to 1 just
     * above, the not-followed branch is not taken here, so a room with no reminder shows the
     * set-reminder label, and a tap on it calls followAnchor.
     */
    @Override
    public void onFollowSuccess() {
        try {
            liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage(LiveMessageUtil.changeName(UserUtil.getStoreName()) + "关注了主播", ImMessageTypeUtil.STAR_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""), null);
            //去除提示
            attentionView.hideAnimator();
            headView.setUserAttion();
            uiHandler.removeMessages(MSG_FOLLOW_HINT_SHOW);
            uiHandler.removeMessages(AudienceDetailFragement.MSG_FOLLOW_HINT_HIDE);
            roomInfo.setIsFollow(1);
            if (roomInfo.getStatus() != 1) {
                if (roomInfo.getIsRemind() == 0) {
                    noticeAttentionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            followAnchor();
                        }
                    });
                    if (roomInfo.getIsFollow() == 0) {
                        noticeAttentionText.setText("关注并提醒");
                        noticeAttentionText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                followAnchor();
                            }
                        });
                    } else {
                        noticeAttentionText.setText("设置提醒");
                    }
                } else {
                    noticeAttentionText.setText("已设置提醒");
                    noticeAttentionText.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors onFollowSuccess for an unfollow. With isFollow now 0, a room with no reminder shows
     * the follow-and-remind label. The header switches to the unfollowed state.
     */
    @Override
    public void onPresenterUnfollowed() {
        roomInfo.setIsFollow(0);
        uiHandler.removeMessages(MSG_FOLLOW_HINT_SHOW);
        uiHandler.removeMessages(MSG_FOLLOW_HINT_HIDE);
        if (roomInfo.getStatus() != 1) {
            if (roomInfo.getIsRemind() == 0) {
                noticeAttentionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        followAnchor();
                    }
                });
                if (roomInfo.getIsFollow() == 0) {
                    noticeAttentionText.setText("关注并提醒");
                    noticeAttentionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            followAnchor();
                        }
                    });
                } else {
                    noticeAttentionText.setText("设置提醒");
                }
            } else {
                noticeAttentionText.setText("已设置提醒");
                noticeAttentionText.setOnClickListener(null);
            }
        }
        headView.setUnUserAttion();
    }

    /**
     * Offers three quality labels. The first pulls the SD URL, and both of the others pull the HD
     * URL; each choice passes its own log callback.
     */
    @Override
    public void setSharpness() {
        List<String> list = new ArrayList<>();
        list.add("高清");
        list.add("超清");
        list.add("蓝光");
        LiveCreateDialog.newInstance(getActivity(), list, (position, content) -> {
            if ("高清".equals(content)) {
                liveRoom.QcStartPullRoom(roomInfo.getPullSdUrl(), videoView, new AudienceEnterRoomLogCallback(this));
            } else if ("超清".equals(content)) {
                liveRoom.QcStartPullRoom(roomInfo.getPullHdUrl(), videoView, new DetailEnterRoomLogCallback(this));
            } else {
                //蓝光
                liveRoom.QcStartPullRoom(roomInfo.getPullHdUrl(), videoView, new RoomEnterLogCallback(this));
            }
        }).show();
    }

    @Override
    public void onUse() {
        showGoodsList();
    }

    @Override
    public void clearScreen() {
        messageList.clear();
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendMessage() {
        showCommentFragment("33215", false);
    }

    /**
     * Opens the comment input in notice mode, filled with the current notice text or left empty.
     */
    @Override
    public void publishNotice() {
        if (!TextUtils.isEmpty(roomInfo.getNotice())) {
            showCommentFragment(roomInfo.getNotice(), true);
        } else {
            showCommentFragment("", true);
        }
    }

    /**
     * Hands the message to AddMessageTask on the main looper, so the list adapter is changed only
     * on the UI thread.
     */
    void postToUi(LiveInfoMsgModel messageBean) {
        mainHandler.post(new AddMessageTask(this, messageBean));
    }

    /**
     * Guarded by inRoom so a second call cannot open a second pull. The flag is set right after
     * the enter call is made, before PullStreamCallback reports back.
     */
    private void startPlayback(String playUrl) {
        Log.i(TAG, "拉流l");
        if (inRoom) {
            return;
        }
        liveRoom.QcEnterRoom(senderId, playUrl, videoView, new PullStreamCallback(this));
        inRoom = true;
    }

    @Override
    public void onReport(String reportUserId) {
        ReportActivity.start(getActivity(), reportUserId, roomInfo.getId());
    }

    /**
     * Adds one viewer and redraws the count label with the shortened number format.
     */
    public void increaseViewerCount() {
        viewCount += 1L;
        viewerCountText.setText(StringUtil.getNumberLiveStr(viewCount) + "观看");
    }

    /**
     * Before the room starts, the activity closes at once. Otherwise the viewer confirms first.
     * Leaving the room itself is done by onDestroy.
     */
    public void confirmExit() {
        if (roomInfo != null && roomInfo.getStatus() == 0) {
            getActivity().finish();
            return;
        }
        ToastDialog toastDialog = new ToastDialog(getActivity());
        toastDialog.show();
        toastDialog.show("确定退出直播吗？", view -> {
            toastDialog.dismiss();
            getActivity().finish();
        });
    }

    /**
     * Reuses the goods manager dialog and refreshes its list before showing it again. The first
     * call creates it for the current room.
     */
    @Override
    public void manageGoods() {
        if (goodsManagerDialog != null) {
            //刷新列表
            goodsManagerDialog.refreshIfNeeded();
            goodsManagerDialog.show(getFragmentManager());
        } else {
            goodsManagerDialog = LiveGoodsManagerDialog.newInstance(roomInfo);
            goodsManagerDialog.show(getFragmentManager());
        }
    }

    @Override
    public void report() {
        ReportActivity.start(getActivity(), roomInfo.getId());
    }

    @Override
    public void manageRoom() {
        showRoomMenu(userRole);
    }

    /**
     * Reports event 2003 with code 0 and a success message. Each code from -2301 to -2306 is
     * reported with the matching code from -1 to -6; for example, -2304 is reported as -4. Any
     * other event sends no report.
     */
    void reportPlayEvent(int event) {
        if (event != 2003) {
            switch (event) {
                case -2306:
                    TCELKReportMgr.getInstance()
                            .reportELK("live_play", TCUserMgr.getInstance().getUserId(), -6L,
                            "获取点播文件信息失败", null);
                    break;
                case -2305:
                    TCELKReportMgr.getInstance()
                            .reportELK("live_play", TCUserMgr.getInstance().getUserId(), -5L,
                            "HLS解码Key获取失败", null);
                    break;
                case -2304:
                    TCELKReportMgr.getInstance()
                            .reportELK("live_play", TCUserMgr.getInstance().getUserId(), -4L,
                            "H265解码失败", null);
                    break;
                case -2303:
                    TCELKReportMgr.getInstance()
                            .reportELK("live_play", TCUserMgr.getInstance().getUserId(), -3L,
                            "播放文件不存在", null);
                    break;
                case -2302:
                    TCELKReportMgr.getInstance()
                            .reportELK("live_play", TCUserMgr.getInstance().getUserId(), -2L,
                            "获取加速拉流地址失败", null);
                    break;
                case -2301:
                    TCELKReportMgr.getInstance()
                            .reportELK("live_play", TCUserMgr.getInstance().getUserId(), -1L,
                            "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启播放",
                            null);
                    break;
                default:
                    break;
            }
        } else {
            TCELKReportMgr.getInstance()
                    .reportELK("live_play", TCUserMgr.getInstance().getUserId(), 0L,
                    "视频播放成功", null);
        }
    }

    /**
     * Binds the controls page. Besides finding views, it wires each control to its action: close
     * to confirmExit, the cart to the goods list, the input bar to the comment fragment, the
     * viewer count to the operation dialog, and the more and manager icons to the room menu.
     */
    public void initMessageViews(View containerView) {

        RelativeLayout rlClose = (RelativeLayout) containerView.findViewById(R.id.rlLiveAudienceClose);

        rlClose.setOnClickListener(view -> {
            confirmExit();
        });

        messageListView = (ListView) containerView.findViewById(R.id.im_msg_listview);
        moreMsgText = (TextView) containerView.findViewById(R.id.tvMoreMsg);
        messageHeightLayout = (RelativeLayout) containerView.findViewById(R.id.rlMessageHight);
        messageListView.setVisibility(View.VISIBLE);
        moreMsgText.setVisibility(View.VISIBLE);

        // Tapping the more-messages hint hides it and redraws the list.
        moreMsgText.setOnClickListener(view -> {
            moreMsgText.setVisibility(View.GONE);
            messageAdapter.notifyDataSetChanged();
        });

        heartLayout = (TCHeartLayout) containerView.findViewById(R.id.heart_layout);

        containerView.findViewById(R.id.anchor_iv_record_ball).setVisibility(View.GONE);

        avatarList = (RecyclerView) containerView.findViewById(R.id.anchor_rv_avatar);
        avatarList.setVisibility(View.VISIBLE);
        avatarAdapter = new TCUserAvatarListAdapter(getActivity(), pusherId);
        avatarList.setAdapter(avatarAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        avatarList.setLayoutManager(lm);

        // The message adapter is handed messageList itself, so clearing or adding to that list and
        // calling notifyDataSetChanged is how the chat view is updated.
        messageAdapter = new MsgListAdapter(getActivity(), messageListView, messageList, new LiveMsgRoleClickListener(this));
        messageListView.setAdapter(messageAdapter);

        messageListView.setOnScrollListener(new ListScrollListener(this));

        danmakuView = (IDanmakuView) containerView.findViewById(R.id.anchor_danmaku_view);
        danmakuView.setVisibility(View.VISIBLE);

        danmuMgr = new TCDanmuMgr(getActivity());
        danmuMgr.setDanmakuView(danmakuView);

        linkMicButton = (Button) containerView.findViewById(R.id.audience_btn_linkmic);
        linkMicButton.setOnClickListener(view -> requestLinkMic());

        switchCamButton = (Button) containerView.findViewById(R.id.audience_btn_switch_cam);
        switchCamButton.setOnClickListener(new SwitchCameraClickListener(this));

        controlLayer = (RelativeLayout) containerView.findViewById(R.id.rlAnchorControllLayer);

        View topLayerView = containerView.findViewById(R.id.viewStatusBar);
        ScreenUtils.setStatusBarHeight(getActivity(), topLayerView);

        View controlTop = containerView.findViewById(R.id.viewStatusBar1);
        ScreenUtils.setStatusBarHeight(getActivity(), controlTop);

        menuLayout = (LinearLayout) containerView.findViewById(R.id.lyMeau);

        headView = (LiveHeadView) containerView.findViewById(R.id.LiveHeadView);
        headView.setOnLiveHeadBack(this);

        actionView = (LiveActionView) containerView.findViewById(R.id.liveActionView);
        actionView.settvLiveActionViewTitleTime(360000L);
        // The coupons dialog is created up front so that dismissDialogs can check and cancel it at
        // any time.
        couponsDialog = new LivecouponsDialog(getContext());
        actionView.setLiveActionBack(new LiveActionCallback(this));

        attentionView = (LiveAttionView) containerView.findViewById(R.id.liveAttionView);

        shoppingView = (LiveShoppingView) containerView.findViewById(R.id.LiveShoppingView);
        shoppingView.setLiveShoppingViewBack(this);

        moneyImage = (ImageView) containerView.findViewById(R.id.ivliveMoney);

        shareImage = (ImageView) containerView.findViewById(R.id.ivliveShare);
        shareImage.setOnClickListener(new InfoClickListener(this));

        shoppingLayout = (RelativeLayout) containerView.findViewById(R.id.rlliveShopping);
        shoppingLayout.setOnClickListener(view -> {
            showGoodsList();
        });
        shoppingCountText = (TextView) containerView.findViewById(R.id.tvShoppingNumber);

        sendMessageLayout = (RelativeLayout) containerView.findViewById(R.id.rlSendMessage);
        sendMessageLayout.setOnClickListener(view -> {
            showCommentFragment("", false);
        });
        sendMessageText = (TextView) containerView.findViewById(R.id.tvSendMessage);

        numberLayout = (RelativeLayout) containerView.findViewById(R.id.rlliveNumber);
        numberLayout.setOnClickListener(view -> {
            showOperationDialog(userRole);
        });
        viewerCountText = (TextView) containerView.findViewById(R.id.tvliveNumber);

        moreImage = (ImageView) containerView.findViewById(R.id.ivLiveMore);
        // The more icon and the more-menu layout always open the menu as type 0. Only the manager
        // icon passes the user's real role.
        moreImage.setOnClickListener(view -> {
            showRoomMenu(0);
        });
        managerButton = (ImageView) containerView.findViewById(R.id.ivLivemanager);
        managerButton.setOnClickListener(view -> {
            showRoomMenu(userRole);
        });

        moreMenuLayout = (RelativeLayout) containerView.findViewById(R.id.rlAnchorMoreMenu);
        moreMenuLayout.setOnClickListener(view -> {
            showRoomMenu(0);
        });
        toolBar = (RelativeLayout) containerView.findViewById(R.id.tool_bar);

        otherMessageView = (PublicMessageView) containerView.findViewById(R.id.otherPublicMessageView);
        joinMessageView = (PublicMessageView) containerView.findViewById(R.id.joinPublicMessageView);
        noticeMessageView = (NoticeMessageView) containerView.findViewById(R.id.noticeMessageView);

        // The heat layout and the heart icon use the fragment's onClick, so tapping them counts as
        // a like.
        heatLayout = (RelativeLayout) containerView.findViewById(R.id.rlheat);
        heatLayout.setOnClickListener(this);
        heartContainer = (RelativeLayout) containerView.findViewById(R.id.rlheart_layout);
        heatText = (TextView) containerView.findViewById(R.id.tvheat);
        heatImage = (ImageView) containerView.findViewById(R.id.ivheat);
        heatImage.setOnClickListener(this);

        noticeLayout = (LinearLayout) containerView.findViewById(R.id.lyNotice);

        noticeTitleText = (TextView) containerView.findViewById(R.id.tvNoticeTitle);
        noticeTimeText = (TextView) containerView.findViewById(R.id.tvNoticeTime);
        noticeAttentionText = (TextView) containerView.findViewById(R.id.tvNoticeAttion);
        countdownView = (CountdownView) containerView.findViewById(R.id.countdownViewNoticeTime);
        bindButtons(containerView);
    }

    @Override
    public void onShopping() {
        // 商品列表弹窗
        showGoodsList();
    }

    @Override
    public void onEnterHome(String userId) {
        DebugLog.logError("dsdssddsadsa", userId);
        Intent intent = new Intent(getActivity(), BusinessHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("companyId", userId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Routes these ids to onClick. The like, back, share, log and page-background ids have cases
     * there; the rest fall through to the default branch.
     */
    public void bindButtons(View v) {
        messageInputButton = (ImageView) v.findViewById(R.id.btn_message_input);
        messageInputButton.setOnClickListener(this);

        shareButton = (ImageView) v.findViewById(R.id.btn_share);

        recordButton = (ImageView) v.findViewById(R.id.record);
        recordButton.setOnClickListener(this);

        logButton = (ImageView) v.findViewById(R.id.btn_log);
        logButton.setOnClickListener(this);

        shareLayout = (RelativeLayout) v.findViewById(R.id.liveShareImRelativeLayout);
        shareLayout.setOnClickListener(this);

        pageAudienceLayout = (RelativeLayout) v.findViewById(R.id.liveViewPageAudienceRl);
        pageAudienceLayout.setOnClickListener(this);

        likeButton = (ImageView) v.findViewById(R.id.btn_like);
        likeButton.setOnClickListener(this);

        backButton = (Button) v.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        closeRecordButton = (ImageView) v.findViewById(R.id.close_record);
        closeRecordButton.setOnClickListener(this);

        recordButton = (ImageView) v.findViewById(R.id.record);
        recordButton.setOnClickListener(this);

        retryRecordButton = (ImageView) v.findViewById(R.id.retry_record);
        retryRecordButton.setOnClickListener(this);
    }

    /**
     * Marks the anchor as followed and stops the follow hint, without touching the notice button
     * or sending a message.
     */
    @Override
    public void onFollowed() {
        roomInfo.setIsFollow(1);
        attentionView.hideAnimator();
        uiHandler.removeMessages(MSG_FOLLOW_HINT_HIDE);
        uiHandler.removeMessages(MSG_FOLLOW_HINT_SHOW);
        headView.setUserAttion();
    }

    /**
     * Reads verticalPager and pageIndex, so setVerticalPager and setDate must be called before
     * onCreateView. The network receiver is registered on the activity and recorded so onDestroy
     * unregisters it only once. videoViewMgr must exist before any anchor callback arrives.
     */
    public void initLiveRoom(View rootView) {
        netReceiver = new NetWorkChangReceiver();
        liveRoom = MLVBLiveRoom.sharedInstance(getActivity());
        phoneManager = new LivePhoneMangerUtil(getActivity(), this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        getActivity().registerReceiver(netReceiver, intentFilter);
        netReceiver.setNetWorkChangeBack(this);
        receiverRegistered = true;

        Log.i(TAG, "onCreateViewinitData");
        Log.i(TAG, "onCreateViewposition" + pageIndex + "onCreateViewmViewPager.getCurrentItem()" + verticalPager.getCurrentItem());

        startTimeMillis = System.currentTimeMillis();

        videoViewMgr = new TCVideoViewMgr((Activity) getContext(), null, rootView);

        // Falls back to the user id as the display name when no nickname was set.
        if (TextUtils.isEmpty(userName)) {
            userName = userId;
        }

        initViews(rootView);

        // The beauty panel is found in initViews, so its proxy can only be set after that call.
        LiveRoomBeautyKit proxy = new LiveRoomBeautyKit(liveRoom);
        beautyPanel.setProxy(proxy);

        // Fetches at once only if this page is current. Otherwise firstLoad is cleared so the
        // later loadData call does the fetch.
        if (verticalPager.getCurrentItem() == pageIndex) {
            if (LiveMangerUtil.getInstance().isLoginIm()) {
                requestLiveInfo();
            } else {
                requestImConfig();
            }
        } else {
            firstLoad = false;
        }

        // Builds the new-user coupon dialog ahead of time with a spinning coupon image. Its
        // receive and close views use onClick, which cancels the dialog.
        View couponDialogView = LayoutInflater.from(getContext()).inflate(R.layout.live_new_user_coupon_dialog, null);

        waitDialog = new SizedDialog(getContext(), couponDialogView);
        TextView receiveTxt = (TextView) couponDialogView.findViewById(R.id.tvReceive);
        ImageView close = (ImageView) couponDialogView.findViewById(R.id.livePopupWindowImageView);
        couponPriceView = (CustomPriceView) couponDialogView.findViewById(R.id.tvCouponsPrice);
        ImageView conpon = (ImageView) couponDialogView.findViewById(R.id.ivAnchorConpon);
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anchor_conpon_ratate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        conpon.startAnimation(operatingAnim);

        receiveTxt.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * Reuses one toast and one timer. Each call schedules ShowTipTask to run at once and then
     * every three seconds on that timer, until cancelTipTimers stops it.
     */
    private void showTip(String content) {
        if (tipToast == null) {
            tipToast = Toast.makeText(getActivity(), content, Toast.LENGTH_LONG);
        }
        if (tipTimer == null) {
            tipTimer = new Timer();
        }
        tipToast.setText(content);
        tipTimer.schedule(new ShowTipTask(this), 0L, 3000L);
    }

    /**
     * Each join message raises the viewer count by one before showing the entrance banner.
     */
    public void addJoinMessage(LiveInfoMsgModel joinBean) {
        increaseViewerCount();
        //入场信息
        joinMessageView.addView(joinBean);
    }

    /**
     * Creates the menu dialog once with this fragment as its listener, then reloads it for the
     * requested type each time it is shown.
     */
    public void showRoomMenu(int type) {
        if (roomMenuDialog != null) {
            roomMenuDialog.loadMenuType(type);
            roomMenuDialog.show();
        } else {
            roomMenuDialog = new AnchorMenuDialog(getActivity());
            roomMenuDialog.setListener(this);
            roomMenuDialog.loadMenuType(type);
            roomMenuDialog.show();
        }
    }

    /**
     * Manager mode shows the more menu and the manager icon. The more icon stays visible either
     * way.
     */
    public void setManagerViews(boolean isManager) {
        if (isManager) {
            this.isManager = true;
            moreMenuLayout.setVisibility(View.VISIBLE);
            moreImage.setVisibility(View.VISIBLE);
            managerButton.setVisibility(View.VISIBLE);
        } else {
            this.isManager = false;
            moreMenuLayout.setVisibility(View.GONE);
            moreImage.setVisibility(View.VISIBLE);
            managerButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a notice of the given type to the room's group. The recipient fields are empty, so it
     * is not aimed at one user. LiveHttpCallback handles the reply.
     */
    public void sendNotice(int type, String message) {
        Map map = new HashMap();
        map.put("type", "" + type);
        map.put("liveInfoId", roomInfo.getRoomId());
        map.put("presenterId", roomInfo.getUserId());
        map.put("recipientId", "");
        map.put("content", message);
        map.put("recipientName", "");
        map.put("groupId", roomInfo.getGroupId());
        map.put("uid", UserUtil.getUserId());

        LoggedRequests.postRequestLogged("liveInfo/sendNotice", map, new LiveHttpCallback(this), null);
    }

    /**
     * Must run before the view is created. It sets the page position and the ids used by
     * requestLiveInfo, resets firstLoad, and takes the user's id, nickname and avatar from
     * TCUserMgr.
     */
    public void setDate(int position, String liveInfoId, String presenterId, String coverUrl) {
        Log.i(TAG, "setDate初始化" + position);
        firstLoad = true;
        pageIndex = position;
        this.coverUrl = coverUrl;
        this.liveInfoId = liveInfoId;
        this.presenterId = presenterId;
        userId = TCUserMgr.getInstance().getUserId();
        userName = TCUserMgr.getInstance().getNickname();
        avatarUrl = TCUserMgr.getInstance().getAvatar();
    }

    public void setVerticalPager(VerticalViewPager verticalPager) {
        this.verticalPager = verticalPager;
    }

    /**
     * Removes the first entry whose id matches without regard to case, then stops its stream and
     * returns its view to the manager.
     */
    void removeRemoteAnchor(AnchorInfo anchor) {
        if (anchorList != null) {
            for (Iterator<AnchorInfo> iterator = anchorList.iterator(); iterator.hasNext(); ) {
                AnchorInfo user = iterator.next();
                if (anchor.userID.equalsIgnoreCase(user.userID)) {
                    iterator.remove();
                    break;
                }
            }
        }
        liveRoom.stopRemoteView(anchor);
        videoViewMgr.recycleVideoView(anchor.userID);
    }

    /**
     * Hiding still passes the model to the view with false before it is made invisible, so the
     * notice view can clear its own state.
     */
    public void showNotice(LiveInfoMsgModel model, boolean isShowTask) {
        if (isShowTask) {
            noticeMessageView.setVisibility(View.VISIBLE);
            noticeMessageView.addView(model, true);
        } else {
            noticeMessageView.addView(model, false);
            noticeMessageView.setVisibility(View.GONE);
        }
    }

    public void addOtherMessage(LiveInfoMsgModel model) {
        //公共信息
        otherMessageView.addView(model);
    }

    /**
     * Opens the user card. The dialog is created once and reused, and each call fills it with the
     * role, target id, operator id, room and the formatted like count.
     */
    public void showShareDialog(int type, int userId, String operatorUserId) {
        if (userDialog != null) {
            userDialog.setUserData(type, userId, operatorUserId, roomInfo, StringUtil.getNumberLiveStr(likeCount));
            userDialog.show();
        } else {
            userDialog = new LiveUserDialog(getContext());
            userDialog.setListener(this);
            userDialog.setUserData(type, userId, operatorUserId, roomInfo, StringUtil.getNumberLiveStr(likeCount));
            userDialog.show();
        }
    }

    /**
     * Remote likes follow the same rule as local ones. The heart animation is rate-limited by its
     * own heartControl, but the count always grows by one.
     */
    public void addLikeMessage(LiveInfoMsgModel messageBean) {
        if (heartLayout != null) {
            if (heartControl == null) {
                heartControl = new TCFrequeControl();
                heartControl.init(2, 1);
            }
            if (heartControl.canTrigger()) {
                heartLayout.addFavor();
            }
        }

        likeCount++;

        headView.setUserWatch(StringUtil.getNumberLiveStr(likeCount) + "点赞");
        heatText.setText(StringUtil.getNumberLiveStr(likeCount));
    }

    /**
     * Reuses one coupon popup and binds it to the current room each time, so a new coupon message
     * replaces whatever it showed before.
     */
    public void showCouponDialog(LiveMessageCouponBean liveMessageCouponBean) {
        if (couponDialog != null) {
            couponDialog.bind(liveMessageCouponBean, roomInfo);
            couponDialog.setListener(this);
            couponDialog.show();
        } else {
            couponDialog = new AudienceCouponPopup(getActivity());
            couponDialog.setListener(this);
            couponDialog.bind(liveMessageCouponBean, roomInfo);
            couponDialog.show();
        }
    }

    /**
     * Moves mainPager up for the soft keyboard. Mode 0 shifts it from 0 to minus the offset, 1
     * returns it to 0, and 2 or 3 move it from the current shift to the new one. Any running
     * animation is ended first so two never fight. For example, after mode 0 with 600, a later
     * mode 0 with 800 sees 600 < 800 with a non-zero shift and becomes mode 3, which animates from
     * -600 to -800.
     */
    public void animateTranslation(boolean up, int offset, int duration) {
        if (hideAnimatorSet != null) {
            hideAnimatorSet.end();
        }
        hideAnimatorSet = new AnimatorSet();
        if (showAnimatorSet != null) {
            showAnimatorSet.end();
        }
        showAnimatorSet = new AnimatorSet();
        if (offset != 0) {
            if (translationOffset < offset && translationOffset != 0) {
                duration = 3;
            }
        }
        // In mode 0 the toolbar is hidden and the new offset is stored before the animator reads
        // it.
        if (duration == 0) {
            toolBar.setVisibility(View.INVISIBLE);
            translationOffset = offset;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mainPager, "translationY", 0, -translationOffset);
            hideAnimatorSet.play(animator);
            hideAnimatorSet.setDuration(600);
            hideAnimatorSet.setInterpolator(new DecelerateInterpolator());
            hideAnimatorSet.start();
        } else if (duration == 1) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mainPager, "translationY", -translationOffset, 0);
            translationOffset = 0;
            showAnimatorSet.play(animator);
            showAnimatorSet.setDuration(600);
            showAnimatorSet.setInterpolator(new DecelerateInterpolator());
            showAnimatorSet.start();
            toolBar.setVisibility(View.VISIBLE);
        } else if (duration == 2) {
            toolBar.setVisibility(View.INVISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mainPager, "translationY", -translationOffset, -offset);
            translationOffset = offset;
            hideAnimatorSet.play(animator);
            hideAnimatorSet.setDuration(600);
            hideAnimatorSet.setInterpolator(new DecelerateInterpolator());
            hideAnimatorSet.start();
        } else if (duration == 3) {
            toolBar.setVisibility(View.INVISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mainPager, "translationY", -translationOffset, -offset);
            translationOffset = offset;
            showAnimatorSet.play(animator);
            showAnimatorSet.setDuration(600);
            showAnimatorSet.setInterpolator(new DecelerateInterpolator());
            showAnimatorSet.start();
        }
    }

    /**
     * Plain viewers (role 0) get nothing. Others get the online-user dialog, created once and
     * reused.
     */
    public void showOperationDialog(int type) {
        if (userRole == 0) {
            return;
        }

        if (operationDialog != null) {
            operationDialog.setRoom(type, roomInfo);
            operationDialog.show();
        } else {
            operationDialog = new OnlineUserDialog(getContext());
            operationDialog.setCallback(this);
            operationDialog.setRoom(type, roomInfo);
            operationDialog.show();
        }
    }

    /**
     * Adds a new comment fragment to the child back stack on each call, so the back key removes
     * it. commitAllowingStateLoss lets the add go through even after state has been saved. The
     * send listener is told whether this is notice mode.
     */
    public void showCommentFragment(String message, boolean isShowKeyborad) {
        android.support.v4.app.FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
        mFragmentTransaction.addToBackStack((String) null);
        commentFragment = new LiveCommentFragment();
        Bundle args = new Bundle();
        commentFragment.setArguments(args);

        mFragmentTransaction.add(R.id.frame_layout, commentFragment);
        commentFragment.setDefaultText(message);
        commentFragment.setMode(isShowKeyborad, false);
        commentFragment.setListener(new CommentSendListener(this, isShowKeyborad));
        commentFragment.show();
        mFragmentTransaction.show(commentFragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Integer.valueOf throws if the user id is not numeric.
     */
    @Override
    public void onAudienceAction(String operatorUserId, String userId) {
        showShareDialog(userRole, Integer.valueOf(userId).intValue(), operatorUserId);
    }

    /**
     * Claims one watch-time ticket by sending its minutes and type. IgnoreResultCallback receives
     * the reply.
     */
    void receiveNewUserTicket(LiveNewUserTicketBean.LiveWatchTicketBean ticket) {
        Map map = new HashMap();
        map.put("minutes", "" + ticket.getMinutes());
        map.put("type", ticket.getType());
        LoggedRequests.postRequestLogged("liveAuth/newUserWatchParentGetTicket", map, new IgnoreResultCallback(this), null);
    }

    /**
     * Runs a three-stage pre-start flow. Stage 0 counts down to the scheduled start using the
     * value QcDateUtils.dateSecondDiff returns, with ticks every 60, and on end moves to stage 1.
     * Stage 1 shows a late-anchor message and counts down a grace period from countdownTime. Stage
     * 2 closes the page if the room still has not gone live. The reminder button is set up the
     * same way as in the follow handlers.
     */
    public void updateCountdown(int position, String pre, String lastTime, int countdownTime) {
        noticeLayout.setVisibility(View.VISIBLE);
        noticeAttentionText.setVisibility(View.GONE);
        noticeTimeText.setText(roomInfo.getPreStartTime() + " 开播");
        noticeAttentionText.setVisibility(View.VISIBLE);
        if (roomInfo.getIsRemind() == 0) {
            noticeAttentionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followAnchor();
                }
            });
            if (roomInfo.getIsFollow() == 0) {
                noticeAttentionText.setText("关注并提醒");
                noticeAttentionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        followAnchor();
                    }
                });
            } else {
                noticeAttentionText.setText("设置提醒");
            }
        } else {
            noticeAttentionText.setText("已设置提醒");
            noticeAttentionText.setOnClickListener(null);
        }
        if (position == 0) {
            // counting down to the scheduled start
            noticeTitleText.setText(roomInfo.getTitle());
            noticeTimeText.setText(roomInfo.getPreStartTime() + " 开播");
            long r = QcDateUtils.dateSecondDiff(pre, lastTime, 0);
            countdownView.start(r);
            countdownView.setOnCountdownIntervalListener(60L, new CountdownIntervalListener(this));
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // When stage 0 ends, stage 1 starts with lastTime as both times, so its
                    // countdown is measured from the end of the scheduled wait.
                    updateCountdown(1, lastTime, lastTime, countdownTime);
                }
            });
        } else if (position == 1) {
            // anchor is late: wait the grace period
            countdownView.setOnCountdownIntervalListener(60L, null);
            noticeTitleText.setText("主播有事耽搁了，请稍等片刻");
            noticeTimeText.setVisibility(View.GONE);
            noticeAttentionText.setVisibility(View.GONE);
            long l = QcDateUtils.dateSecondDiff(lastTime, pre, countdownTime);
            countdownView.start(l);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // 超时回调为离开直播间
                    updateCountdown(2, "", "", 0);
                }
            });
        } else if (position == 2 && roomInfo.getStatus() != 1) {
            ToastHelper.showLongToast("主播异常迟到，关播啦");
            dismissDialogs();
            LiveFinishActivity.start(getContext(), 1, roomInfo.getId());
            getActivity().finish();
        }
    }

    /**
     * Applies a freshly loaded room. The room id is set to the response id, since later requests
     * read it from there. Old messages are cleared and manager views reset. Counters, goods, like
     * limit, follow hint, header and activity card are filled in. The listener is attached, and
     * the live or pre-start layout is chosen.
     */
    public void applyRoomInfo(LiveRoomInfo jsonObject) {

        liveInfoId = jsonObject.getId();
        roomInfo = jsonObject;
        roomInfo.setRoomId(liveInfoId);

        if (messageList != null && messageList.size() > 0) {
            messageList.clear();
        }
        setManagerViews(false);

        // Only user type 2 becomes a manager, with role 2 and the manager views. Every other type,
        // known or not, gets role 0.
        if (jsonObject.getUserType() == 1) {
            userRole = 0;
        } else if (jsonObject.getUserType() == 2) {
            //管理员
            userRole = 2;
            setManagerViews(true);
        } else if (jsonObject.getUserType() == 3) {
            userRole = 0;
        } else {
            userRole = 0;
        }

        viewCount = jsonObject.getViewCount();
        likeCount = jsonObject.getLikeNum();

        goodsCount = jsonObject.getGoodsCount();
        shoppingCountText.setText("" + jsonObject.getGoodsCount());
        // When the server sends a like limit, LIKE_LIMIT is sent after that many seconds converted
        // to milliseconds.
        if (jsonObject.getLimitConfig() != null) {
            likeLimitMillis = jsonObject.getLimitConfig().getAudienceLikeLimit() * 1000;
            uiHandler.sendEmptyMessageDelayed(MSG_LIKE_LIMIT, likeLimitMillis);
        }

        boolean isFollow;
        // A viewer who does not follow the anchor gets the follow hint five seconds after load,
        // unless a follow cancels it first.
        if (jsonObject.getIsFollow() == 0) {
            //未关注 延时提醒
            uiHandler.sendEmptyMessageDelayed(MSG_FOLLOW_HINT_SHOW, 5000L);
            isFollow = false;
        } else {
            isFollow = true;
        }

        headView.initData(0, jsonObject.getNickName(), jsonObject.getHeadImgUrl(), "" + jsonObject.getWatchNum(), isFollow, jsonObject.getUserId());

        if (jsonObject.getActivityCard() != null) {
            activityCardId = jsonObject.getActivityCard().getId();
        }

        if (jsonObject.getActivity() != null) {
            if (TextUtils.isEmpty(jsonObject.getActivity().getHerf())) {
                moneyImage.setVisibility(View.GONE);
            } else {
                moneyImage.setVisibility(View.GONE);
                GlideImageUtlis.getInstance().loadImageDefault(moneyImage, jsonObject.getActivity().getImg());
                moneyImage.setOnClickListener(view -> {
                    jsonObject.getActivity().getHerf();
                });
            }
        } else {
            moneyImage.setVisibility(View.GONE);
        }
        heatText.setText(StringUtil.getNumberLiveStr(likeCount));
        headView.setUserWatch(StringUtil.getNumberLiveStr(likeCount) + "点赞");
        viewerCountText.setText(StringUtil.getNumberLiveStr(viewCount) + "观看");

        if (jsonObject.getMainGoods() != null) {
            shoppingView.updataUi(jsonObject.getMainGoods());
            uiHandler.sendEmptyMessageDelayed(MSG_GOODS_AD_HIDE, 3000L);
        }

        liveRoom.setSelfProfile(userName, avatarUrl);
        liveRoom.setListener(this);

        // A live room first posts the system broadcast to a cleared message list and shows any
        // notice. It then reveals the input, menu and viewer count and starts playback.
        if (jsonObject.getStatus() == 1) {
            if (!TextUtils.isEmpty(jsonObject.getSystemNotice())) {
                if (messageList != null) {
                    messageList.clear();
                }

                //系统广播
                postToUi(LiveMessageUtil.changeMessage(" " + jsonObject.getSystemNotice(), ImMessageTypeUtil.SYSTEM_NOTICE_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""));
            }
            if (!TextUtils.isEmpty(jsonObject.getNotice())) {
                showNotice(LiveMessageUtil.changeMessage(jsonObject.getNotice(), ImMessageTypeUtil.LIVEINFO_NOTICE_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""), true);
            }
            sendMessageLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.VISIBLE);
            numberLayout.setVisibility(View.VISIBLE);

            // Quality 1 with a non-empty SD URL plays SD. In every other case the HD URL is
            // played.
            String playPath = jsonObject.getPullUrl();
            if (jsonObject.getVideoQuality() == 1 && !TextUtils.isEmpty(jsonObject.getPullSdUrl())) {
                playPath = jsonObject.getPullSdUrl();
            } else if (jsonObject.getVideoQuality() == 2 && !TextUtils.isEmpty(jsonObject.getPullHdUrl())) {
                playPath = jsonObject.getPullHdUrl();
            } else {
                playPath = jsonObject.getPullHdUrl();
            }
            startPlayback(playPath);
            noticeLayout.setVisibility(View.GONE);
            loadNewUserTickets();
            if (countdownView != null) {
                countdownView.stop();
            }
        } else {
            payLayout.setVisibility(View.VISIBLE);
            logImage.setVisibility(View.GONE);
            sendMessageLayout.setVisibility(View.INVISIBLE);
            menuLayout.setVisibility(View.INVISIBLE);
            numberLayout.setVisibility(View.INVISIBLE);
            actionView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * These listener methods have no work to do on the audience page, so their bodies are empty.
     */
    @Override
    public void switchLens() {
    }

    @Override
    public void showBeauty() {
    }

    @Override
    public void setMuted(boolean isAll) {
    }

    @Override
    public void setMirror(boolean isAll) {
    }

    @Override
    public void setFlowMonitor(boolean isAll) {
    }

    @Override
    public void viewOrders() {
    }

    @Override
    public void onAudienceEnter(AudienceInfo audience) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audience) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchor) {
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchor, String reason) {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchor) {
    }

    @Override
    public void onRoomDestroy(String roomID) {
    }

    @Override
    public void onWarning(int i, String s, Bundle bundle) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onUserStatusChanged() {
    }

    @Override
    public void onManagersChanged() {
    }

    /**
     * The user card's message button opens the comment input.
     */
    @Override
    public void onMessage() {
        sendMessage();
    }

    @Override
    public void onPresenterFollowed() {
        // A follow done from the user card follows the same path as one from the head view,
        // broadcast included.
        onFollowSuccess();
    }

    /**
     * 延时后弹出新人优惠券弹窗
     */
    class DelayedLoadTask extends AsyncTask<String, Integer, String> {
        private long delayMillis;

        public DelayedLoadTask(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        @Override
        protected String doInBackground(String... params) {
            if (isCancelled()) {
                return "耗时操作执行完毕";
            }
            try {
                // An interrupt, which cancel(true) causes, only cuts the sleep short; the result
                // string is still returned.
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return "耗时操作执行完毕";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DebugLog.logError("MyAsyncTask", "onPostExecute aVoid=" + result);
            // waitDialog.show is wrapped in a try block because the dialog's window may already be
            // gone; any exception is swallowed.
            try {
                if (waitDialog != null) {
                    waitDialog.show();
                }
            } catch (Exception e) {
                // the window may already be gone
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DebugLog.logError("MyAsyncTask", "onPreExecute");
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            DebugLog.logError("MyAsyncTask", "onCancelled");
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }
    }
}
