/*
 * Runs the broadcaster side of a live room: it pushes the camera stream through a shared
 * MLVBLiveRoom, keeps like, viewer, share and order counters, and draws chat, join, notice and
 * goods overlays on the middle page of a three-page ViewPager. onCreate registers the network
 * receiver and EventBus, reads the intent extras and builds the views. It then either loads room
 * info, when IM is already logged in, or starts the IM login and push path through
 * startPushWithConfig. Room custom messages enter through onRecvQcRoomCustomMsg, which filters
 * them by group id and routes them by show range and type into the counters, the views and the
 * dialogs. Viewer and like milestones from viewCountList and likeCountList are broadcast to the
 * room once each. Teardown goes through confirmCloseLive, showErrorDialog or onDestroy, and all
 * three call exitRoom.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import qiso.czc.utils.common.Live.StringUtil;
import com.qc.liteav.demo.beauty.BeautyPanel;
import com.qc.liteav.demo.beauty.BeautyPanelListener;
import com.qc.liteav.demo.beauty.BeautyParams;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.BusinessHomeActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.live.audience.ReportActivity;
import qiso.czc.adapter.cn.live.MsgListAdapter;
import api.LoggedRequests;
import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.customview.cn.live.LiveCreateDialog;
import qiso.czc.customview.cn.live.LiveGoodsManagerDialog;
import qiso.czc.event.live.LiveCreateEvent;
import qiso.czc.event.live.SoftKeyEvent;
import qiso.czc.fragment.cn.Live.LiveAnchorFinishFragment;
import qiso.czc.fragment.cn.Live.LiveCommentFragment;
import qiso.czc.liveDialog.live.LiveUserDialog;
import qiso.czc.liveDialog.live.OnlineUserDialog;
import qiso.czc.liveDialog.live.anchor.AnchorMenuDialog;
import qiso.czc.liveDialog.live.anchor.BeautyDialog;
import qiso.czc.liveDialog.live.anchor.CouponDialog;
import qiso.czc.model.cn.live.BeautyModel;
import qiso.czc.model.cn.live.LiveCountdown;
import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.model.cn.live.UpdateLiveStatisticBean;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.StatusBarUtil;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.Live.ImMessageTypeUtil;
import qiso.czc.utils.common.Live.LiveHeadView;
import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.LiveMessageUtil;
import qiso.czc.utils.common.Live.LivePhoneMangerUtil;
import qiso.czc.utils.common.Live.LiveShoppingView;
import qiso.czc.utils.common.Live.NoticeMessageView;
import qiso.czc.utils.common.Live.PublicMessageView;
import qiso.czc.utils.common.Live.chuizhicaizhibo.anchor.music.TCAudioControl;
import qiso.czc.utils.common.Live.chuizhicaizhibo.audience.TCFrequeControl;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.ui.ErrorDialogFragment;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.utils.TCUtils;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.TCInputTextMsgDialog;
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
 * The activity is its own listener for room events, view clicks, text input, the header, the menu
 * and user dialogs, network changes, telephony state and the beauty panel, so most interface
 * methods here are entry points called from those components.
 */
public class AnchorActivity extends ActivityBase implements IMLVBLiveRoomListener, View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener, LiveHeadView.onLiveHeadBack, OnlineUserDialog.OnlineUserCallback, AnchorMenuDialog.AnchorMenuListener, LiveUserDialog.LiveUserListener, NetWorkChangReceiver.netWorkChangeBack, LivePhoneMangerUtil.telephonyBack, BeautyPanelListener {
    static final String TAG = "AnchorActivity";
    /**
     * What-codes for msgHandler, an AnchorHandler. MSG_GOODS_SHOW is sent when a main goods item
     * is put into shoppingView. MSG_LIKE_TIMER is sent once, likeLimitMs after room info loads.
     */
    public static int MSG_GOODS_SHOW = 3255;
    public static int MSG_AUTO_REFRESH = 3256;
    public static int MSG_LIKE_TIMER = 3257;
    public static int MSG_HEART = 3258;
    /**
     * Extra keys that start writes and onCreate reads back; the "isStart" extra uses a literal key
     * instead of a constant.
     */
    public static String ROOM_ID_KEY = "roomID";
    public static String EXTRA_BEAUTY_MODEL = "BeautyModel";
    public static String EXTRA_VIDEO_QUALITY = "videoQuality";
    /**
     * Static, so the value is shared by every instance of the activity. onCreate overwrites it
     * from the intent and also derives roomType from it.
     */
    public static String videoQuality = "";
    boolean loginDone = false;
    int retryCount = 0;
    /**
     * Passed as the sender id of every message this class builds with
     * LiveMessageUtil.changeMessage.
     */
    String senderId = "";
    protected MLVBLiveRoom liveRoom;
    /**
     * Audience counter. onRoomInfoLoaded seeds it from the server, onViewerAdded adds one per
     * join, and SEND_SYNC_LIKE_MSG replaces it with the synced value.
     */
    protected long viewCount = 0;
    protected long commentCount = 0;
    /**
     * Like counter. It starts from room info, goes up by one per LIKE_MSG, and is overwritten by
     * SEND_SYNC_LIKE_MSG. syncLiveInfoCount reports it, and the finish and forbid screens receive
     * it.
     */
    protected long likeNum = 0;
    /**
     * Goes up by one for each SHARE_MSG received, on top of the starting value from room info.
     */
    protected long shareNum = 0;
    /**
     * Counts ORDER_PAY_MSG messages, starting at zero, and is shown as "<n>订单" in tvOrder.
     */
    protected long orderNum = 0;
    /**
     * Like thresholds that have not been announced yet. The lookup in addLikeMessage treats the
     * list as ascending, and each entry is removed once it is announced or passed by more than 10.
     */
    private List<Long> likeCountList = new ArrayList<>();
    /**
     * Viewer thresholds with the same rules as likeCountList. onViewerAdded consumes them.
     */
    private List<Long> viewCountList = new ArrayList<>();
    /**
     * Bound to the main looper. confirmCloseLive and onDestroy clear its queue.
     */
    protected Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds since the live timer started. LiveTimerTask increments it on the timer thread and
     * updateLiveTime formats it.
     */
    protected long elapsedSeconds = 0;
    /**
     * Makes startLive one-shot: the start broadcast and the timer happen only on the first call.
     */
    private boolean liveStartPending = true;
    /**
     * Set by onPause and by telephony changes. onResume acts only when it is true.
     */
    private boolean paused = false;
    /**
     * The current upward shift of the ViewPager in pixels, applied as a negative translationY. It
     * is 0 while the toolbar is at rest, and animateToolbar uses it as the start point of the next
     * slide.
     */
    private int toolbarOffset = 0;
    /**
     * A daemon Timer created once by startTimer. It stays non-null afterwards, so later startTimer
     * calls do nothing.
     */
    private Timer timer;
    private AnimatorSet bigAnimatorSet;
    private AnimatorSet smallAnimatorSet;
    private LiveTimerTask liveTimerTask;
    /**
     * Counts the calls to startPushWithConfig, both the first push and the reconnect pushes.
     */
    public int pushCount = 0;
    /**
     * Comes from the "isStart" extra and is compared only with "0" and "1". switchLens toggles it,
     * startPush switches camera and turns the mirror off when it is "1", and setMirror applies the
     * mirror only while it is "0".
     */
    private String isStartFlag ;
    TCVideoViewMgr videoViewMgr;
    TCDanmuMgr danmuMgr;
    private BeautyModel beautyModel;
    private BeautyPanel beautyPanel;
    public Button btnClose;
    private ViewPager viewPager;
    private TXCloudVideoView videoView;
    private TCUserAvatarListAdapter avatarAdapter;
    private TCFrequeControl freqControl;

    private RelativeLayout rlAudienceClose;

    // 美颜界面
    private BeautyDialog beautyDialog;
    // 日志显示
    private boolean logShown;
    // 闪光灯
    private Button btnFlash;
    private boolean torchOn;
    // 镜像
    private boolean mirrorEnabled = true;
    // 静音
    private boolean micMuted = false;
    // 控制区域
    private LinearLayout toolBar;
    // 音乐控制
    private TCAudioControl audioControl;
    private LinearLayout llAudioPlugin;

    /**
     * Set to true when the network callback reports a state other than 1. The next report of 1
     * restarts the push and clears it.
     */
    boolean needReconnect = false;
    boolean audioMixing;
    private NetWorkChangReceiver netWorkReceiver;
    /**
     * Guards unregisterReceiver in onDestroy, because unregistering a receiver that was never
     * registered throws.
     */
    private boolean receiverRegistered = false;
    private LivePhoneMangerUtil phoneUtil;
    // 直播间类型
    private int roomType;
    // 开始时间
    long startTime;
    private RecyclerView rvAvatar;
    LiveShoppingView shoppingView;
    LiveHeadView headView;
    List<View> pagerViews;
    private NoticeMessageView noticeView;
    private int likeInterval = 30000;
    /**
     * Delay before the first MSG_LIKE_TIMER. The default is 10000 ms, and the presenter like limit
     * from room info replaces it, counted in seconds: a limit of 15 gives 15000.
     */
    int likeLimitMs = 10000;
    private PublicMessageView otherMsgView;
    private PublicMessageView joinMsgView;
    private RelativeLayout rlSendMessage; //私信
    private RelativeLayout rlLiveNumber;
    private RelativeLayout shareImLayout; //分享
    private LinearLayout lyShopping;//购物车
    private LinearLayout lyCoupon; //优惠券
    private LinearLayout lyOrder; //订单
    private TextView tvOrder;
    private TextView tvPrise; //赞
    TextView tvLiveNumber; // 看播
    private TextView tvLiveTime; // 时间显示条目
    private TextView tvSpeed ; // 网速
    TextView tvMoreMsg;
    private RelativeLayout rlSpeed;
    private RelativeLayout rlMoreMenu; //更多
    private RelativeLayout rlShow; // 展示
    private RelativeLayout rlClose;
    private String activityCardId;
    ListView msgListView;
    /**
     * True while ReportActivity is open. onPause then keeps the pusher running and onResume clears
     * the flag instead of resuming.
     */
    private boolean reportPending = false;
    public boolean joinPending = false;
    /** 场次剩余时间不足的提醒已弹出 */
    boolean lowTimeWarned = false;
    /** 直播已结束（场次时间到），之后断流不再提示 */
    boolean liveEnded = false;
    /** 消息列表停在底部时新消息直接滚动显示，否则累计为"n条新消息" */
    boolean atBottom = true;
    int newMsgCount = 0;
    int bottomCount = 0;
    public boolean pkPending = false;
    private ErrorDialogFragment errorDialog;
    private TCHeartLayout heartLayout; // 点赞
    MsgListAdapter msgAdapter;
    LiveGoodsManagerDialog goodsDialog; // 商品
    LiveAnchorFinishFragment finishFragment;  //  底部 点击结束  点击的响应事件  弹框提示
    private CouponDialog liveInfoDialog; // 优惠券
    private LiveCommentFragment commentFragment; //  底部评论布局
    /**
     * Backing list of msgAdapter. clearScreen empties it, and onRoomInfoLoaded empties it before
     * posting the system notice.
     */
    ArrayList<LiveInfoMsgModel> msgList; // 消息list
    /**
     * Co-hosts currently rendered, with at most one entry per userID compared case-insensitively.
     * onAnchorEnter adds to it and removeAnchor removes from it.
     */
    List<AnchorInfo> anchorList; // 连麦
    private View emptyView1;// 第一个view
    private View emptyView2; // 最后一个view
    private View anchorView; // 中间布局
    private OnlineUserDialog settingDialog; // 查看用户  看播对话框
    RelativeLayout rlMessageHeight; // 底部 私信  高度
    private AnchorMenuDialog moreMenuDialog; // 更多
    private LiveUserDialog shareDialog;
    private TCInputTextMsgDialog inputDialog; //  底部评论输入框
    /**
     * Room id from the intent. It is the liveInfoId of every request and is copied into roomInfo
     * once that loads.
     */
    String roomId; // 直播间ID
    /**
     * Null until onRoomInfoLoaded runs. The network callback, the message router, the notice,
     * report and sync paths all read it.
     */
    LiveRoomInfo roomInfo; // 直播间属性
    TextView tvNoWifi; // 网络提示
    /**
     * Receives the goods-show and like-timer messages. onDestroy removes its pending messages.
     */
    Handler msgHandler = new AnchorHandler(this);
    PagerAdapter pagerAdapter = new AnchorPagerAdapter(this);

    /**
     * Entry point for other screens. videoQuality and isStart must be non-null, because onCreate,
     * startPush, switchLens and setMirror call equals on the values stored from them.
     */
    public static void start(Context context, String roomID, BeautyModel model, String videoQuality, String isStart) {
        Intent starter = new Intent(context, AnchorActivity.class);
        starter.putExtra(ROOM_ID_KEY, roomID);
        starter.putExtra(EXTRA_BEAUTY_MODEL, model);
        starter.putExtra(EXTRA_VIDEO_QUALITY, videoQuality);
        starter.putExtra("isStart",isStart);
        context.startActivity(starter);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait; the @SuppressLint above silences the lint warning about a
        // fixed orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Keeps the display awake for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_camera_anchor);
        netWorkReceiver = new NetWorkChangReceiver();
        // Listens for Wi-Fi state, Wi-Fi network state and connectivity changes;
        // NetWorkChangReceiver turns these into onNetWorkChangeBack calls.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkReceiver, filter);
        // Recorded so onDestroy unregisters only what was actually registered.
        receiverRegistered = true;
        netWorkReceiver.setNetWorkChangeBack(this);
        StatusBarUtil.setStatusBarMode(this, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_000000));
        }
        // Routes SoftKeyEvent and LiveCreateEvent posts to the two onEvent methods. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();
        Intent intent = getIntent();
        // May be null. startPush then falls back to default BeautyParams.
        beautyModel = intent.getParcelableExtra(EXTRA_BEAUTY_MODEL);
        if (beautyModel != null) {
            Log.d(TAG, "beautyModel: i" + beautyModel.toString());
        }
        // Passes this as the telephony listener, so call-state changes reach onTelephonyBack.
        phoneUtil = new LivePhoneMangerUtil(this, this);
        roomId = intent.getStringExtra(ROOM_ID_KEY);
        DebugLog.logError("dsadssdsadsda",roomId);
        videoQuality = intent.getStringExtra(EXTRA_VIDEO_QUALITY);
        isStartFlag = intent.getStringExtra("isStart");
        // Example: videoQuality "2" gives roomType 3, while "", "0" or any other text gives 7.
        if (videoQuality.equals("1")) {
            roomType = 2;
        } else if (videoQuality.equals("2")) {
            roomType = 3;
        } else {
            roomType = 7;
        }
        msgList = new ArrayList<>();
        errorDialog = new ErrorDialogFragment();
        // The room object is shared across the app, not owned by this activity, so exitRoom
        // detaches the listener instead of releasing the object.
        liveRoom = MLVBLiveRoom.sharedInstance(this);
        anchorList = new ArrayList<>();
        // initView must run before setProxy, because beautyPanel is assigned inside initView.
        initView();
        LiveRoomBeautyKit beautyKit = new LiveRoomBeautyKit(liveRoom);
        beautyPanel.setProxy(beautyKit);
        liveRoom.setSelfProfile(UserUtil.getStoreName(), UserUtil.getUserImage());
        // If IM is already logged in, only the room info is fetched. Otherwise the IM
        // configuration path starts with reconnect false and an empty push url and group, and
        // PushLoginCallback carries on from there.
        if (LiveMangerUtil.getInstance().isLoginIm()) {
            loadLiveInfo();
        } else {
            startPushWithConfig(false, "", "");
        }
    }

    /**
     * Handles soft keyboard show and hide events posted on EventBus. Events with a null type, or
     * any type other than "softkey", are ignored.
     */
    public void onEvent(SoftKeyEvent event) {
        if (event.type == null) {
            return;
        } else if (event.type.equals("softkey")) {
            animateToolbar(event.shown, event.height, event.mode);
        }
    }

    private void showInputDialog() {
        // Stretches the input dialog to the full display width and asks for the keyboard to be
        // visible before it shows.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = inputDialog.getWindow().getAttributes();
        params.width = display.getWidth();
        inputDialog.getWindow().setAttributes(params);
        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
    }

    /**
     * Flips logShown and applies the new value to the main video view, the log button icon and
     * every co-host view through videoViewMgr.
     */
    private void toggleLog() {
        logShown = !logShown;
        if (videoView != null) {
            videoView.showLog(logShown);
        }
        ImageView btnLog = (ImageView) findViewById(R.id.btn_log);
        if (logShown) {
            if (btnLog != null) {
                btnLog.setBackgroundResource(R.drawable.icon_log_on);
            }
        } else {
            if (btnLog != null) {
                btnLog.setBackgroundResource(R.drawable.icon_log_off);
            }
        }
        videoViewMgr.showLog(logShown);
    }


    private void startTimer() {
        if (timer == null) {
            timer = new Timer(true);
            liveTimerTask = new LiveTimerTask();
            // The first tick runs one second after scheduling and later ticks run every second, so
            // elapsedSeconds counts whole seconds of broadcast.
            timer.schedule(liveTimerTask, 1000, 1000);
        }
    }

    final void stopTimer() {
        if (timer != null) {
            liveTimerTask.cancel();
        }
    }

    /**
     * Called for each join and for each sync. It updates the viewer label, then checks at most one
     * milestone per call and either announces it to the room or drops it.
     */
    public void onViewerAdded(){
        viewCount=viewCount+1;
        tvLiveNumber.setText(StringUtil.getNumberLiveStr(viewCount)+"观看");
        if (viewCountList!=null && viewCountList.size()>0){
            // With one threshold left, it fires once viewCount reaches it. Example: threshold 100,
            // count 105 broadcasts "已超过100观看" and removes the entry; count 120 removes it silently
            // because the gap exceeds 10.
            if (viewCountList.size()==1){

                if (viewCount>=viewCountList.get(0)){
                    if (viewCount -viewCountList.get(0)>10){
                        viewCountList.remove(viewCountList.get(0));
                    }else{
                        // The milestone goes to the room as MORE_FIRSTLOOK_MSG and is also added
                        // to otherMsgView locally.
                        liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage("人气爆棚,已超过"+String.valueOf(viewCountList.get(0))+"观看",ImMessageTypeUtil.MORE_FIRSTLOOK_MSG,senderId,ImMessageTypeUtil.SHOW_ALL,""),null);
                        addPublicMessage(LiveMessageUtil.changeMessage("人气爆棚,已超过"+String.valueOf(viewCountList.get(0))+"观看",ImMessageTypeUtil.MORE_FIRSTLOOK_MSG,senderId,ImMessageTypeUtil.SHOW_ALL,""));
                        viewCountList.remove(viewCountList.get(0));
                    }
                }

            }else{
                // With several thresholds, it looks for i where threshold[i] < viewCount <
                // threshold[i+1]. Example: [100, 500] with count 103 announces 100 and leaves
                // [500], which the single-entry branch handles later. A count exactly equal to a
                // threshold matches no interval in this branch.
                for (int i=0;i<viewCountList.size()-1;i++){
                    if (viewCount>viewCountList.get(i) && viewCount <viewCountList.get(i+1)){
                        if (viewCount -viewCountList.get(i)>10){
                            viewCountList.remove(viewCountList.get(i));
                        }else{
                            liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage("人气爆棚,已超过"+String.valueOf(viewCountList.get(i))+"观看",ImMessageTypeUtil.MORE_FIRSTLOOK_MSG,senderId,ImMessageTypeUtil.SHOW_ALL,""),null);
                            addPublicMessage(LiveMessageUtil.changeMessage("人气爆棚,已超过"+String.valueOf(viewCountList.get(i))+"观看",ImMessageTypeUtil.MORE_FIRSTLOOK_MSG,senderId,ImMessageTypeUtil.SHOW_ALL,""));
                            viewCountList.remove(viewCountList.get(i));
                        }
                        // The break limits the check to one threshold per call, which also stops
                        // the loop from running on after its list was shortened.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void HeadViewUserPicLister() {
        // Tapping the header avatar opens the user dialog for the anchor's own user id, with
        // anchor type 1 and user type 1.
        showShareDialog(1,1,UserUtil.getUserId());
    }

    /**
     * The first call, while finishFragment is null, asks for confirmation. Once the finish
     * fragment exists, a further call such as a second back press finishes the activity.
     */
    public void confirmCloseLive(){
        if (finishFragment == null) {
            final ToastDialog alertDialog = new ToastDialog(this);
            alertDialog.show();
            alertDialog.show("当前正在直播，确定关闭直播吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On confirm, the timer, the danmaku manager, the room, the co-host views and
                    // pending UI callbacks are all shut down before the summary fragment is built
                    // from the like and share counts.
                    alertDialog.dismiss();
                    stopTimer();
                    if (danmuMgr != null) {
                        danmuMgr.destroy();
                        danmuMgr = null;
                    }
                    exitRoom();
                    long duration = (System.currentTimeMillis() - startTime) / 1000;
                    videoViewMgr.recycleVideoView();
                    // Set to null here, which is why onDestroy checks videoViewMgr for null before
                    // recycling.
                    videoViewMgr = null;
                    if (uiHandler != null) {
                        uiHandler.removeCallbacksAndMessages(null);
                    }
                    finishFragment = LiveAnchorFinishFragment.newInstance(AnchorActivity.this, roomId,  "" + likeNum, "" + shareNum, "0");
                    finishFragment.setFinishListener(new WatchCountCallback(AnchorActivity.this));
                }
            });
        }else{
            finish();
        }
    }

    /**
     * Fetches room details for the current user and room. LiveRoomInfoCallback receives the
     * LiveRoomInfo response.
     */
    public void loadLiveInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        params.put("liveInfoId", roomId);

        LoggedRequests.getRequestLogged("liveInfo/getLiveInfo", params, new LiveRoomInfoCallback(this, LiveRoomInfo.class), null);
    }

    /**
     * Requests the session expiry for this room. initView calls it, and CountdownRequestCallback
     * handles the LiveCountdown response.
     */
    public void loadExpireTime() {
        Map<String, String> params = new HashMap<>();
        params.put("liveInfoId", roomId);
        DebugLog.logError("qqqqqqqqqqqq","qqqqqqqqqq");
        LoggedRequests.getRequestLogged("liveinfomanager/liveExpireTime", params, new CountdownRequestCallback(this, context, LiveCountdown.class), null);
    }

    /**
     * Idempotent start: the first call broadcasts the start message and starts the timer;
     * liveStartPending then blocks repeats.
     */
    protected void startLive() {
        if (liveStartPending) {
            liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage("主播开播了", ImMessageTypeUtil.SEND_LIVE_INFO_START_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""), null);
            startTimer();
            liveStartPending = false;
        }
    }

    /**
     * Reports the current like and share counts. Nothing is sent before roomInfo has loaded. infoId
     * and liveInfoId both carry the room id.
     */
    public void syncLiveInfoCount() {
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("likeNum", "" + likeNum);
        params.put("infoId", roomInfo.getRoomId());
        params.put("shareNum", "" + shareNum);
        params.put("groupId", roomInfo.getGroupId());
        params.put("liveInfoId", roomInfo.getRoomId());
        params.put("presenterId", roomInfo.getUserId());
        params.put("recipientId", "");
        params.put("recipientName", "");
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("liveInfo/syncLiveInfoCount", params, null, null);
    }

    /**
     * The CouponDialog is created once and reused. roomInfo is set again before each show, so the
     * dialog reflects the latest loaded room.
     */
    public void showLiveInfoDialog() {
        if (liveInfoDialog != null) {
            liveInfoDialog.setRoomInfo(roomInfo);
            liveInfoDialog.show();
        } else {
            liveInfoDialog = new CouponDialog(this);
            liveInfoDialog.setRoomInfo(roomInfo);
            liveInfoDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request code 1 carries a picked music Uri, and that
        // Uri goes to audioControl.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        TCAudioControl tmp = audioControl;
        switch (requestCode) {
            case 1:
                if (data == null) {
                    Log.e(TAG, "null data");
                    return;
                }
                Uri uri = data.getData();
                // audioControl becomes null after exitRoom, so a result that arrives after leaving
                // the room is logged and dropped.
                if (tmp != null) {
                    tmp.processActivityResult(uri);
                } else {
                    Log.e(TAG, "NULL Pointer! Get Music Failed");
                }
                break;
            default:
                break;

        }

    }

    /**
     * Runs before roomInfo has loaded too, so the room id from the intent is used. This can run
     * several times (close confirm, error dialog, onDestroy). After the first run audioControl is
     * null, so only the exit call and the listener reset repeat.
     */
    protected void exitRoom() {
        liveRoom.exitQcRoom(1, roomId, new ExitRoomLogCallback(this));
        if (audioControl != null) {
            audioControl.unInit();
            audioControl.setPusher(null);
            audioControl = null;
        }

        liveRoom.setListener(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch whose raw Y is above the top of the music panel hides the panel. The event is
        // still dispatched normally, so the touched view also gets it.
        if (audioControl != null && audioControl.getVisibility() != View.GONE) {
            if (ev.getRawY() < audioControl.getTop()) {
                audioControl.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Binds the overlay controls inside the anchor page passed in, which is anchorView from
     * initView, and wires their click listeners.
     */
    public void initQcUi(View view) {

        headView = (LiveHeadView) view.findViewById(R.id.LiveHeadView);
        headView.setOnLiveHeadBack(this);
        shoppingView = (LiveShoppingView) view.findViewById(R.id.LiveShoppingView);
        rlLiveNumber = (RelativeLayout) view.findViewById(R.id.rlliveNumber);
        // Tapping the viewer count opens the online user dialog with type 1.
        rlLiveNumber.setOnClickListener(v -> showAnchorSettings(1));
        tvLiveNumber = (TextView) view.findViewById(R.id.tvliveNumber);//  看播
        otherMsgView = (PublicMessageView) view.findViewById(R.id.otherPublicMessageView);
        joinMsgView = (PublicMessageView) view.findViewById(R.id.joinPublicMessageView);
        noticeView = (NoticeMessageView) view.findViewById(R.id.noticeMessageView);
        // Pads both status-bar spacer views to the real status bar height so the header sits below
        // it.
        ScreenUtils.setStatusBarHeight(this, view.findViewById(R.id.viewStatusBar));
        ScreenUtils.setStatusBarHeight(this, view.findViewById(R.id.viewStatusBar1));
        toolBar = (LinearLayout) view.findViewById(R.id.tool_bar);
        tvLiveTime = (TextView) view.findViewById(R.id.tvLiveTime);
        tvSpeed = (TextView) view.findViewById(R.id.tvAnchorSpeed);
        rlSpeed = (RelativeLayout) view.findViewById(R.id.rlAnchorSpeed);
        rlSendMessage = (RelativeLayout) view.findViewById(R.id.rlSendMessage); // 私信
        rlSendMessage.setOnClickListener(v -> showCommentFragment("", false));
        rlMoreMenu = (RelativeLayout) view.findViewById(R.id.rlAnchorMoreMenu); // 更多
        rlMoreMenu.setOnClickListener(v -> showMoreMenu(1));
        rlShow = (RelativeLayout) view.findViewById(R.id.rlAnchorShow); // 展示
        rlClose = (RelativeLayout) view.findViewById(R.id.rlAnchorClose);
        tvPrise = (TextView) view.findViewById(R.id.tvAnchorPrise); // 点赞 数字

        rlAudienceClose = (RelativeLayout) view.findViewById(R.id.rlLiveAudienceClose);
        rlAudienceClose.setOnClickListener(new AnchorReloadClickListener(this));
        rlShow.setOnClickListener(new AnchorEmptyClickListener(this));
        lyCoupon = (LinearLayout) view.findViewById(R.id.lyAnchorCoupon);
        lyCoupon.setOnClickListener(new AnchorActionClickListener(this));
        lyShopping = (LinearLayout) view.findViewById(R.id.lyAnchorShopping);
        lyShopping.setOnClickListener(new GoodsManagerClickListener(this));
        shareImLayout = (RelativeLayout) view.findViewById(R.id.liveShareImRelativeLayout);
        shareImLayout.setOnClickListener(new AnchorCloseClickListener(this));
        lyOrder = (LinearLayout) view.findViewById(R.id.lyAnchorOrder);
        tvOrder = (TextView) view.findViewById(R.id.tvAnchorOrder);
        lyOrder.setOnClickListener(new SupplierOrdersClickListener(this));
        // The label starts without a count. Each ORDER_PAY_MSG replaces it with "<n>订单".
        tvOrder.setText("订单");
    }

    /**
     * Builds three pager pages, an empty page, the anchor overlay page and another empty page, and
     * binds the overlay, the chat list, danmaku, avatars and co-host views.
     */
    public void initView() {
        // 滑动Viewpager 布局
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tvNoWifi = (TextView) findViewById(R.id.tvAudienceNoWifa);
        tvNoWifi.setVisibility(View.GONE);
        LayoutInflater inflater = getLayoutInflater();
        emptyView1 = inflater.inflate(R.layout.live_viewpage_empty, null);
        anchorView = inflater.inflate(R.layout.live_viewpage_anchor, null);
        emptyView2 = inflater.inflate(R.layout.live_viewpage_empty, null);

        ScreenUtils.setStatusBarHeight(this, emptyView1.findViewById(R.id.viewStatusBar));
        ((RelativeLayout) emptyView1.findViewById(R.id.rlLiveAudienceClose)).setOnClickListener(new AnchorBackClickListener(this));
        // The expiry request starts during view setup, before room info or the push.
        loadExpireTime();
        btnClose = (Button) anchorView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new EndLiveClickListener(this)); // 结束点击事件

        ScreenUtils.setStatusBarHeight(this, emptyView2.findViewById(R.id.viewStatusBar));
        RelativeLayout ll_shar = (RelativeLayout) emptyView2.findViewById(R.id.rlLiveAudienceClose); //点击事件
        ll_shar.setOnClickListener(new AnchorShareClickListener(this));
        pagerViews = new ArrayList<>();
        pagerViews.add(emptyView1);
        pagerViews.add(anchorView);
        pagerViews.add(emptyView2);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the middle page, so swiping either way reveals an empty page whose close
        // control has its own listener.
        viewPager.setCurrentItem(1);
        msgListView = (ListView) anchorView.findViewById(R.id.im_msg_listview); //私信ListView
        tvMoreMsg = (TextView) anchorView.findViewById(R.id.tvMoreMsg);
        msgListView.setVisibility(View.VISIBLE);
        rlMessageHeight = (RelativeLayout) anchorView.findViewById(R.id.rlMessageHight); // 高度
        // The scroll listener keeps atBottom up to date, and atBottom decides whether new messages
        // scroll into view.
        msgListView.setOnScrollListener(new AnchorScrollListener(this));

        heartLayout = (TCHeartLayout) anchorView.findViewById(R.id.heart_layout);
        initQcUi(anchorView);
        inputDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        inputDialog.setmOnTextSendListener(this); // 私信 输入监听返回值
        // The adapter shares msgList, so changes to the list appear after notifyDataSetChanged.
        msgAdapter = new MsgListAdapter(this, msgListView, msgList, new LiveMemberActionListener(this));
        msgListView.setAdapter(msgAdapter);
        msgListView.setOnItemClickListener(new AnchorItemClickListener(this));

        IDanmakuView danmakuView = (IDanmakuView) anchorView.findViewById(R.id.anchor_danmaku_view);
        danmuMgr = new TCDanmuMgr(this);
        danmuMgr.setDanmakuView(danmakuView);

        // 直播主视图
        videoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        videoView.setLogMargin(10, 10, 45, 55);
        rvAvatar = (RecyclerView) anchorView.findViewById(R.id.anchor_rv_avatar);
        String selfId = TCUserMgr.getInstance().getUserId();
        avatarAdapter = new TCUserAvatarListAdapter(this, selfId);
        rvAvatar.setAdapter(avatarAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAvatar.setLayoutManager(linearLayoutManager);
        btnFlash = (Button) anchorView.findViewById(R.id.anchor_btn_flash);
        audioControl = (TCAudioControl) anchorView.findViewById(R.id.anchor_audio_control); // 音频控制
        llAudioPlugin = (LinearLayout) anchorView.findViewById(R.id.anchor_ll_audio_plugin);// 音频的
        beautyPanel = (BeautyPanel) anchorView.findViewById(R.id.beauty_panel); // 美颜面板
        // 连麦观众点击Manger
        videoViewMgr = new TCVideoViewMgr(this, new RoomKickListener(this));
    }


    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
        if (anchorInfo == null || anchorInfo.userID == null) {
            return;
        }
        TCVideoView renderView = videoViewMgr.applyVideoView(anchorInfo.userID);
        if (renderView == null) {
            // 满了
            return;
        }
        if (anchorList != null) {
            // Prevents duplicate entries: a repeated enter for the same userID, compared
            // case-insensitively, is not added again, though its remote view is still started
            // below.
            boolean hasUser = false;
            for (AnchorInfo info : anchorList) {
                if (anchorInfo.userID.equalsIgnoreCase(info.userID)) {
                    hasUser = true;
                    break;
                }
            }
            if (!hasUser) {
                anchorList.add(anchorInfo);
            }
        }
        renderView.startLoading();
        // PlayStartCallback receives the play result for this co-host and its render view.
        liveRoom.startRemoteView(anchorInfo, renderView.videoView, new PlayStartCallback(this, renderView, anchorInfo));
    }

    @Override
    public void onAnchorExit(AnchorInfo info) {
        removeAnchor(info);
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }

    @Override
    public void onBackPressed() {
        // 在这里处理返回事件
        confirmCloseLive();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_message_input:
                showInputDialog();
                break;
            case R.id.anchor_btn_flash:
                // The torch state flips only when enableTorch reports success; a failure leaves
                // torchOn unchanged and shows a toast.
                if (liveRoom != null && liveRoom.enableTorch(!torchOn)) {
                    torchOn = !torchOn;
                    btnFlash.setBackgroundDrawable(torchOn ? getResources().getDrawable(R.drawable.flash_on) : getResources().getDrawable(R.drawable.flash_off));
                } else {
                    Toast.makeText(getApplicationContext(), "打开闪光灯失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_audio_close:
                audioControl.stopBGM();
                llAudioPlugin.setVisibility(View.GONE);
                audioControl.setVisibility(View.GONE);
                break;
            case R.id.btn_audio_ctrl:
                if (audioControl != null) {
                    audioControl.setVisibility(audioControl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.btn_audio_effect:
                audioControl.setVisibility(audioControl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_log:
                toggleLog();
                break;
            case R.id.switch_cam:
                if (null != liveRoom) {
                    liveRoom.switchCamera();
                }
                break;
            case R.id.beauty_btn:
                // isShown toggles the beauty panel between visible and gone.
                if (beautyPanel.isShown()) {
                    beautyPanel.setVisibility(View.GONE);
                } else {
                    beautyPanel.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDebugLog(String line) {
        Log.d(TAG, line);
    }

    /**
     * syncLiveInfoCount runs before exitRoom. The receiver is unregistered only if registration
     * happened in onCreate.
     */
    @Override
    protected void onDestroy() {
        // The counts are reported before exitRoom, while roomInfo still holds the room and group
        // ids.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopTimer();
        syncLiveInfoCount();

        if (receiverRegistered) {
            unregisterReceiver(netWorkReceiver);
        }

        if (danmuMgr != null) {
            danmuMgr.destroy();
            danmuMgr = null;
        }
        exitRoom();
        long duration = (System.currentTimeMillis() - startTime) / 1000;
        // confirmCloseLive may already have recycled and cleared the manager, hence the null
        // check.
        if (videoViewMgr != null) {
            videoViewMgr.recycleVideoView();
            videoViewMgr = null;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (msgHandler != null) {
            msgHandler.removeCallbacksAndMessages(null);
        }
        noticeView.onDestory();
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        Log.i(TAG, "onError" + errCode + errMsg);
    }

    public void onEvent(LiveCreateEvent event) {
        // Purchase events whose status is "2" show the payment-success toast; other statuses are
        // ignored.
        if (event == null || TextUtils.isEmpty(event.status)) {
            return;
        }

        if ("2".equals(event.status)) {
            ToastHelper.showLongToast("您购买的直播场次支付成功");
        }
    }

    @Override
    public void onNetWorkChangeBack(int netWorkType, int type) {
        // State 1 brings the push back if the connection had dropped. A logged-in IM restarts
        // through restartPush, otherwise the full login path runs with reconnect true. Both read
        // roomInfo, so it must have loaded by then.
        if (type == 1) {
            if (needReconnect) {
                if (LiveMangerUtil.getInstance().isLoginIm()) {
                    restartPush(roomInfo.getPushUrl(), roomInfo.getGroupId());
                } else {
                    startPushWithConfig(true, roomInfo.getPushUrl(), roomInfo.getGroupId());
                }
            }
            needReconnect = false;
            // Network type 0 shows the non-Wi-Fi data warning, and HideViewTask hides it after
            // 5000 ms.
            if (netWorkType == 0) {
                tvNoWifi.setText("非Wi-Fi环境,\n请注意流量消耗！");
                tvNoWifi.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new HideViewTask(this), 5000);
            }
        } else {
            // Any state other than 1 shows the reconnecting notice for 5000 ms and marks the push
            // for restart on the next state-1 report.
            tvNoWifi.setText("网络异常，正在尝试重连！");
            tvNoWifi.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new HideAnchorViewTask(this), 5000);
            needReconnect = true;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (danmuMgr != null) {
            danmuMgr.pause();
        }
        if (liveRoom != null) {
            // paused is set even when the pusher keeps running for a report, so onResume still
            // enters its branch and clears reportPending.
            paused = true;
            // 举报页面打开时不暂停推流
            if (!reportPending) {
                liveRoom.pausePusher();
            }
        }

    }

    @Override
    public void onRecvQcRoomCustomMsg(LiveInfoMsgModel msg) {
        DebugLog.logError("sdsdsdsdsdsdssddsa",msg.toString());
        DebugLog.logError("sdsdsdsdsdsdssddsa22222",msg.getGroupId().equals(roomInfo.getGroupId()));

        DebugLog.logError("sdsdsdsdsdsdssddsa33333",msg.getGroupId());
        DebugLog.logError("sdsdsdsdsdsdssddsa44444",roomInfo.getGroupId());
        if (!msg.getGroupId().equals(roomInfo.getGroupId())) {
            return;
        }
        DebugLog.logError("sdsdsdsdsdsdssddsa1111111","sddsdsadsa");
        // Account-scoped messages are handled only when addressed to the current user, and only
        // the mute, unmute and manager role types are shown.
        if (msg.getShowRange() == ImMessageTypeUtil.SHOW_ACCOUNT && msg.getReceiveUserId().equals(UserUtil.getUserId())) {
            // 仅显示给用户本身
            if (msg.getType() == ImMessageTypeUtil.SEND_CANT_SPEAK_AUDIENCE_MSG || msg.getType() == ImMessageTypeUtil.SEND_CAN_SPEAK_AUDIENCE_MSG || msg.getType() == ImMessageTypeUtil.BECOME_MANAGER_MSG || msg.getType() == ImMessageTypeUtil.CANCLE_MANAGER_MSG) {
                showMessageOnUi(msg);
                return;
            }
        } else if (msg.getShowRange() == ImMessageTypeUtil.SHOW_MANAGER) {

            // 仅显示给管理层（管理员、店主、主播）
            if (msg.getType() == ImMessageTypeUtil.ORDER_PAY_MSG) {
                // Each payment notice adds one to the order count on the order button and shows
                // the notice in the public message view.
                orderNum++;
                tvOrder.setText(orderNum + "订单");
                addPublicMessage(msg);
            } else if (msg.getType() == ImMessageTypeUtil.SEND_FORBID_LIVE_STREAM_MSG) {
                // Both forbid types leave the live room: the forbid screen gets the current like
                // and share counts, and this activity finishes.
                AnchorForbidActivity.start(this, roomId, "" + likeNum, "" + shareNum);
                finish();
                return;
            } else if (msg.getType() == ImMessageTypeUtil.SEND_PORN_FORBID_LIVE_STREAM_MSG) {
                AnchorForbidActivity.start(this, roomId, "" + likeNum, "" + shareNum);
                finish();
                return;
            }
        } else if (msg.getShowRange() == ImMessageTypeUtil.SHOW_PRESENTER) {
            // 仅显示给主播本身
            if (msg.getType() == ImMessageTypeUtil.KICK_MSG || msg.getType() == ImMessageTypeUtil.CAN_SPEAK_MSG || msg.getType() == ImMessageTypeUtil.NOT_CAN_SPEAK_MSG || msg.getType() == ImMessageTypeUtil.BE_BLACK_MSG) {
                showMessageOnUi(msg);
                return;
            }
        } else if (msg.getShowRange() == ImMessageTypeUtil.SHOW_ALL) {
            // 全体显示
            if (msg.getType() == ImMessageTypeUtil.LIKE_MSG) {
                addLikeMessage(msg);
            } else if (msg.getType() == ImMessageTypeUtil.SEND_SYNC_LIKE_MSG) {
                UpdateLiveStatisticBean updateLikeNumBean = LiveMessageUtil.changeLiveUpdateLiveStatisticBean(String.valueOf(msg.getContent()));
                // A sync overwrites the local counts. viewCount is set one below the synced value
                // because onViewerAdded adds one back: a synced 250 becomes 249, then 250, and the
                // milestone check runs against 250.
                likeNum=0;
                likeNum = updateLikeNumBean.getLikeNum();
                //每当更新在线人数的时候就调下进入直播间方法
                viewCount=0;
                viewCount=updateLikeNumBean.getViewCount()-1;
                onViewerAdded();
                return;
            } else if (msg.getType() == ImMessageTypeUtil.JOIN_MSG) {
                addJoinMessage(msg);
                return;
            } else if (msg.getType() == ImMessageTypeUtil.LIVEINFO_NOTICE_MSG) {
                // The new notice text is stored in roomInfo so publishNotice can prefill it later.
                roomInfo.setNotice(String.valueOf(msg.getContent()));
                addNoticeMessage(msg, true);
                return;
            } else if (msg.getType() == ImMessageTypeUtil.LIVEINFO_DELETE_NOTICE_MSG) {
                roomInfo.setNotice("");
                addNoticeMessage(msg, false);
                return;
            } else if (msg.getType() == ImMessageTypeUtil.STAR_MSG || msg.getType() == ImMessageTypeUtil.TO_SALE_MSG || msg.getType() == ImMessageTypeUtil.SHARE_MSG
                    || msg.getType() == ImMessageTypeUtil.MORE_FIRSTLOOK_MSG || msg.getType() == ImMessageTypeUtil.MORE_LIKE_MSG) {
                addPublicMessage(msg);
                // Only share messages change a counter here; the other types in this group are
                // display-only.
                if (msg.getType() == ImMessageTypeUtil.SHARE_MSG) {
                    shareNum++;
                }
                return;
            } else if (msg.getType() == ImMessageTypeUtil.NORMAL_MSG || msg.getType() == ImMessageTypeUtil.PRESENTER_MSG || msg.getType() == ImMessageTypeUtil.SYSTEM_NOTICE_MSG || msg.getType() == ImMessageTypeUtil.PRESENTER_CLOSE_MIC_MSG || msg.getType() == ImMessageTypeUtil.BECOME_MANAGER_MSG || msg.getType() == ImMessageTypeUtil.CANCLE_MANAGER_MSG || msg.getType() == ImMessageTypeUtil.PRESENTER_OPEN_MIC_MSG) {
                showMessageOnUi(msg);
                return;
            } else if (msg.getType() == ImMessageTypeUtil.SEND_CHANGE_ACTIVITY_CARD_MSG) {
                // Tracks the id of the activity card currently shown. A cancel message resets it
                // to an empty string.
                activityCardId = LiveMessageUtil.changeCardBean(String.valueOf(msg.getContent())).getId();
                return;
            } else if (msg.getType() == ImMessageTypeUtil.SEND_CANCEL_ACTIVITY_CARD_MSG) {
                activityCardId = "";
                return;
            } else if (msg.getType() == ImMessageTypeUtil.SEND_CHANGE_GOODS_SORT_MSG || msg.getType() == ImMessageTypeUtil.GOODS_UP_MSG || msg.getType() == ImMessageTypeUtil.GOODS_DOWN_MSG
                    || msg.getType() == ImMessageTypeUtil.CANCLE_GOODS_EXPLAINING_MSG || msg.getType() == ImMessageTypeUtil.CANCLE_GOODS_EXPLAINED_MSG) {
                // Goods changes refresh the goods manager only if it has been opened at least
                // once.
                if (goodsDialog != null) {
                    goodsDialog.refreshIfNeeded();
                    DebugLog.logError("dsdssddsadsda","111111111111111111");
                }
                return;
            } else if (msg.getType() == ImMessageTypeUtil.GOODS_AD_MSG) {
                // An advertised goods item is put into the shopping view, and MSG_GOODS_SHOW goes
                // out at once, unlike the 3000 ms delay in onRoomInfoLoaded.
                final LiveRoomInfo.MainGoodsBean mainGoodsBean = LiveMessageUtil.changeLiveMainGoodsBean(String.valueOf(msg.getContent()));
                shoppingView.updataUi(mainGoodsBean);
                msgHandler.sendEmptyMessage(MSG_GOODS_SHOW);
                return;
            } else if (msg.getType() == ImMessageTypeUtil.EXPIRE_TEN_MINUTE_LIVE_STREAM_MSG) {
                // 无须处理
            } else if (msg.getType() == ImMessageTypeUtil.EXPIRE_LIVE_STREAM_MSG) {
                // 无须处理
                return;
            }
        }
    }

    @Override
    public void onRequestJoinAnchor(final AnchorInfo anchorInfo, String reason) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        // The accept and reject listeners both receive the requesting anchor. The built dialog
        // goes to JoinRequestTask, which is posted to the main thread.
        adb.setCancelable(true).setTitle("提示").setMessage(anchorInfo.userName + "向您发起连麦请求").setPositiveButton("接受", new AcceptJoinListener(this, anchorInfo)).setNegativeButton("拒绝", new RejectJoinListener(this, anchorInfo));
        uiHandler.post(new JoinRequestTask(this, anchorInfo, adb));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Request code 100: a single denied permission stops the loop and shows the error
            // dialog, which also stops the timer and exits the room.
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    showErrorDialog(-1314, "获取权限失败");
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (danmuMgr != null) {
            danmuMgr.resume();
        }
        // After a pause, a pending report is consumed instead of resuming, because onPause left
        // the pusher running in that case.
        if (liveRoom != null && paused) {
            if (reportPending){
                reportPending=false;
            }else {
                liveRoom.resumePusher();
            }
        }

    }

    @Override
    public void onRoomDestroy(String roomId) {
        TXLog.w(TAG, "room closed");
    }


    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
    }

    @Override
    public void onTelephonyBack(int phoneType) {
        if (phoneType == TelephonyManager.CALL_STATE_IDLE) {
            liveRoom.pausePusher();
            paused = true;
        } else if (phoneType == TelephonyManager.CALL_STATE_RINGING) {
            liveRoom.pausePusher();
            paused = true;
        } else if (phoneType == TelephonyManager.CALL_STATE_OFFHOOK) {
            liveRoom.resumePusher();
            paused = false;
        }
    }

    @Override
    public void setBeautyLevel(int beautyLevel) {
        Log.i(TAG, "beautyLevel" + beautyLevel);
        beautyModel.setmBeautyLevel(beautyLevel);
    }

    @Override
    public void setBeautyStyle(int beautyStyle) {
        Log.i(TAG, "beautyStyle" + beautyStyle);
        // Choosing a style makes style the active selection: choose type 0, position equal to the
        // style, and the whiteness and ruddy levels reset to 0.
        beautyModel.setChooseType(0);
        beautyModel.setChoosePostion(beautyStyle);
        beautyModel.setmBeautyStyle(beautyStyle);
        beautyModel.setmWhiteLevel(0);
        beautyModel.setmRuddyLevel(0);
    }

    @Override
    public void setChinLevel(int chinLevel) {

    }

    @Override
    public void setEyeAngleLevel(int eyeAngleLevel) {

    }

    @Override
    public void setEyeDistanceLevel(int eyeDistanceLevel) {

    }

    @Override
    public void setEyeLightenLevel(int eyeLightenLevel) {

    }

    @Override
    public void setEyeScaleLevel(int eyeScaleLevel) {

    }

    @Override
    public void setFaceBeautyLevel(int beautyLevel) {

    }

    @Override
    public void setFaceShortLevel(int faceShortLevel) {

    }

    @Override
    public void setFaceSlimLevel(int faceSlimLevel) {

    }

    @Override
    public void setFaceVLevel(int faceVLevel) {

    }

    @Override
    public void setFilter(Bitmap bitmap, int index) {
        Log.i(TAG, "filterImage" + index);
        Log.i(TAG, "filterImage" + bitmap);
        // Stored in a static on AnchorPreviewActivity so startPush can apply the same filter again
        // on a later push.
        AnchorPreviewActivity.filterBitmap = bitmap;
        Log.i(TAG, "FILTERURL" + AnchorPreviewActivity.filterBitmap);
        beautyModel.setFilterPostion(index);
    }

    @Override
    public void setFilterStrength(float strength) {
        Log.i(TAG, "setFilterStrength" + strength);
        // Stored on its original scale. startPush divides it by 10 when it applies the filter, so
        // 5 becomes 0.5.
        beautyModel.setStrength(strength);

    }

    @Override
    public void setForeheadLevel(int foreheadLevel) {

    }

    @Override
    public void setGreenScreenFile(String file) {

    }

    @Override
    public void setLipsThicknessLevel(int lipsThicknessLevel) {

    }

    @Override
    public void setMotionMute(boolean mute) {

    }

    @Override
    public void setMotionTmpl(String tmplName) {

    }

    @Override
    public void setMouthShapeLevel(int mouthShapeLevel) {

    }

    @Override
    public void setNosePositionLevel(int nosePositionLevel) {

    }

    @Override
    public void setNoseSlimLevel(int noseSlimLevel) {

    }

    @Override
    public void setNoseWingLevel(int noseWingLevel) {

    }

    @Override
    public void setPounchRemoveLevel(int pounchRemoveLevel) {

    }

    @Override
    public void setRuddyLevel(int ruddyLevel) {
        Log.i(TAG, "ruddyLevel" + ruddyLevel);
        // Ruddy becomes the active selection: choose type 2, position 4, with whiteness and style
        // cleared. showBeautyDialog then restores the ruddy level.
        beautyModel.setChoosePostion(4);
        beautyModel.setChooseType(2);
        beautyModel.setmRuddyLevel(ruddyLevel);
        beautyModel.setmWhiteLevel(0);
        beautyModel.setmBeautyStyle(0);


    }

    @Override
    public void setSmileLinesRemoveLevel(int smileLinesRemoveLevel) {

    }

    @Override
    public void setToothWhitenLevel(int toothWhitenLevel) {

    }

    @Override
    public void setWhitenessLevel(int whitenessLevel) {
        Log.i(TAG, "setWhitenessLevel" + whitenessLevel);
        // Whiteness becomes the active selection: choose type 1, position 5, with style and ruddy
        // cleared.
        beautyModel.setChoosePostion(5);
        beautyModel.setChooseType(1);
        beautyModel.setmWhiteLevel(whitenessLevel);
        beautyModel.setmBeautyStyle(0);
        beautyModel.setmRuddyLevel(0);

    }

    @Override
    public void setWrinkleRemoveLevel(int wrinkleRemoveLevel) {

    }

    @Override
    public void switchLens() {
        liveRoom.switchCamera();
        if (isStartFlag.equals("0")) {
            isStartFlag = "1";
            mirrorEnabled = false;
            liveRoom.setMirror(mirrorEnabled);
        } else  {
            isStartFlag = "0";
            mirrorEnabled = true;
            liveRoom.setMirror(mirrorEnabled);

        }

    }

    @Override
    public void showBeauty() {
        showBeautyDialog(false, 0);
    }

    @Override
    public void setMirror(boolean enabled) {
        // The choice is always stored, so startPush can reapply a disabled mirror. It is applied
        // to the live stream only while isStartFlag is "0"; otherwise only the toast appears.
        mirrorEnabled = enabled;
        if (isStartFlag.equals("0")) {
            if (enabled) {
                ToastHelper.showLongToast("观众看到的界面和你相同");
            } else {
                ToastHelper.showLongToast("观众看到的界面和你左右相反");
            }
            liveRoom.setMirror(enabled);
        } else {
            ToastHelper.showLongToast("只有前置摄像头状态时镜像功能才有效");
        }
    }

    @Override
    public void manageRoom() {

    }

    /**
     * Shows or hides the upload speed row. onRoomInfoLoaded turns it on, and the flow monitor menu
     * toggles it.
     */
    public void setSpeedVisible(boolean visible) {
        if (visible) {
            rlSpeed.setVisibility(View.VISIBLE);
        } else {
            rlSpeed.setVisibility(View.GONE);
        }
    }

    @Override
    public void report() {

    }

    /**
     * The menu dialog is created once. Each show reloads its items for the given user type and the
     * current camera flag.
     */
    public void showMoreMenu(int userType) {
        if (moreMenuDialog != null) {
            moreMenuDialog.loadMenu(userType,isStartFlag);
            moreMenuDialog.show();
        } else {
            moreMenuDialog = new AnchorMenuDialog(this);
            moreMenuDialog.setListener(this);
            moreMenuDialog.loadMenu(userType,isStartFlag);
            moreMenuDialog.show();
        }
    }

    public void updateNetSpeed(String speed) {

        // Resets to white, then turns red below 300. Example: "250" shows "250kb/s" in red, while
        // "300" stays white. The text must be numeric, because Double.valueOf throws
        // NumberFormatException otherwise.
        tvSpeed.setTextColor(Color.parseColor("#ffffff"));
        if (Double.valueOf(speed) < 300) {
            tvSpeed.setTextColor(Color.parseColor("#ff0000"));
        }
        tvSpeed.setText(speed + "kb/s");
    }

    @Override
    public void sendMessage() {
        showCommentFragment("", false);

    }

    @Override
    public void setSharpness() {
        List<String> list = new ArrayList<>();
        list.add("高清");
        list.add("超清");
        list.add("蓝光");
        // The three labels map to quality codes 2, 3 and 7, the same codes onCreate uses for
        // roomType.
        LiveCreateDialog.newInstance(this, list, (pos, item) -> {
            if ("高清".equals(item)) {
                liveRoom.setVideoQuality(2);
            } else if ("超清".equals(item)) {
                liveRoom.setVideoQuality(3);

            } else {
                liveRoom.setVideoQuality(7);
            }
        }).show();

    }

    @Override
    public void manageGoods() {
        // An existing goods dialog is refreshed before it shows again. A new one gets roomInfo at
        // creation.
        if (goodsDialog != null) {
            goodsDialog.refreshIfNeeded();
            goodsDialog.show(getSupportFragmentManager());
        } else {
            goodsDialog = LiveGoodsManagerDialog.newInstance(roomInfo);
            goodsDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void clearScreen() {
        msgList.clear();
        msgAdapter.notifyDataSetChanged();

    }

    @Override
    public void publishNotice() {
        // Opens the comment fragment in notice mode, prefilled with the current notice or left
        // empty.
        if (!TextUtils.isEmpty(roomInfo.getNotice())) {
            showCommentFragment(roomInfo.getNotice(), true);
        } else {
            showCommentFragment("", true);
        }
    }

    @Override
    public void onReport(String anchorId) {
        // Set before ReportActivity starts, so the onPause that follows keeps the stream live.
        reportPending = true;
        ReportActivity.start(this, anchorId, roomInfo.getId());
    }

    void showMessageOnUi(LiveInfoMsgModel msg) {
        // MessageAppendTask runs through runOnUiThread, so callers on any thread can add a chat
        // message.
        runOnUiThread(new MessageAppendTask(this, msg));
    }

    public void restartPush(String pushUrl, String groupId) {
        // Exits the room under roomInfo's room id first. ExitRoomAndNotifyCallback receives the
        // push url and group id to use after the exit.
        liveRoom.exitQcRoom(1, roomInfo.getRoomId(), new ExitRoomAndNotifyCallback(this, pushUrl, groupId));
    }

    /**
     * Prepares and starts the push. Preview, beauty, filter, camera, mic and mirror settings are
     * applied before the listener is set and QcCreateRoom is called, and CreateRoomCallbackImpl
     * receives the result.
     */
    protected void startPush(String presenterPusherUrl, String groupId) {
        audioControl.setPusher(liveRoom);
        videoView.setVisibility(View.VISIBLE);
        liveRoom.startLocalPreview(true, videoView);
        // The mirror starts on. A rear-camera start or a disabled mirror turns it off again
        // further down.
        liveRoom.setMirror(true);
        BeautyParams params = new BeautyParams();
        if (beautyModel != null) {
            // A stored beauty level of 0 means no saved selection, so the default BeautyParams
            // values are used for style, level, whiteness and ruddy. The face slim and eye scale
            // levels always come from the defaults.
            if (beautyModel.getmBeautyLevel() == 0) {
                liveRoom.getBeautyManager().setBeautyStyle(params.beautyStyle);
                liveRoom.getBeautyManager().setBeautyLevel(params.beautyLevel);
                liveRoom.getBeautyManager().setWhitenessLevel(params.whitenessLevel);
                liveRoom.getBeautyManager().setRuddyLevel(params.ruddyLevel);
            } else {
                liveRoom.getBeautyManager().setBeautyStyle(beautyModel.getmBeautyStyle());
                liveRoom.getBeautyManager().setBeautyLevel(beautyModel.getmBeautyLevel());
                liveRoom.getBeautyManager().setWhitenessLevel(beautyModel.getmWhiteLevel());
                liveRoom.getBeautyManager().setRuddyLevel(beautyModel.getmRuddyLevel());
            }
            liveRoom.getBeautyManager().setFaceSlimLevel(params.faceSlimLevel);
            liveRoom.getBeautyManager().setEyeScaleLevel(params.eyeScaleLevel);
        } else {
            liveRoom.getBeautyManager().setBeautyStyle(params.beautyStyle);
            liveRoom.getBeautyManager().setBeautyLevel(params.beautyLevel);
            liveRoom.getBeautyManager().setWhitenessLevel(params.whitenessLevel);
            liveRoom.getBeautyManager().setRuddyLevel(params.ruddyLevel);
            liveRoom.getBeautyManager().setFaceSlimLevel(params.faceSlimLevel);
            liveRoom.getBeautyManager().setEyeScaleLevel(params.eyeScaleLevel);
        }
        if (AnchorPreviewActivity.filterBitmap != null) {
            liveRoom.getBeautyManager().setFilterStrength(beautyModel.getStrength() / 10.0F);
            liveRoom.getBeautyManager().setFilter(AnchorPreviewActivity.filterBitmap);
        }
        // A "1" start flag switches to the other camera at push time and turns the mirror off,
        // matching switchLens.
        if (isStartFlag.equals("1")) {
            liveRoom.switchCamera();
            liveRoom.setMirror(false);
        }
        // Reapplies the mute and the disabled mirror the user chose before a restart, so a
        // reconnect keeps those settings.
        if (micMuted) {
            liveRoom.muteLocalAudio(micMuted);
        }
        if (!mirrorEnabled) {
            liveRoom.setMirror(mirrorEnabled);
        }

        liveRoom.setListener(this);
        // Each network status bundle feeds its NET_SPEED int into updateNetSpeed as text.
        liveRoom.onNetStatusCallBack(bundle -> updateNetSpeed("" + bundle.getInt("NET_SPEED")));

        // Sets the image sent while the camera is muted, for example while the pusher is paused.
        liveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
        liveRoom.QcCreateRoom(groupId, presenterPusherUrl, roomType, true, new CreateRoomCallbackImpl(this, presenterPusherUrl, groupId));

    }


    @Override
    public void setFlowMonitor(boolean enabled) {
        setSpeedVisible(enabled);
    }

    @Override
    public void onUserStatusChanged() {
    }

    @Override
    public void onManagersChanged() {
    }

    @Override
    public void onManageAnchor() {
    }

    @Override
    public void onMessage() {
    }

    /**
     * Each join counts one viewer, and that count can trigger a viewer milestone, before the join
     * is shown in the join message view.
     */
    public void addJoinMessage(LiveInfoMsgModel model) {
        Log.i(TAG, "观众进房消息handleAudienceJoinMsg");
        onViewerAdded();
        joinMsgView.addView(model);
    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo indexInfo) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String msg) {
    }

    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo userInfo) {

    }

    @Override
    public void onSucces(int code, String msg, Bundle extraInfo) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void setMuted(boolean muted) {
        LiveInfoMsgModel infoMsgModel = new LiveInfoMsgModel();
        LiveInfoMsgModel muteMsg = infoMsgModel;
        // micMuted is stored so startPush applies the mute again after a reconnect.
        micMuted = muted;
        if (muted) {
            ToastHelper.showLongToast("您关闭了麦克风");
            muteMsg = LiveMessageUtil.changeMessage("主播关闭了麦克风", ImMessageTypeUtil.PRESENTER_CLOSE_MIC_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, "");
        } else {
            ToastHelper.showLongToast("您打开了麦克风");
            muteMsg = LiveMessageUtil.changeMessage("主播打开了麦克风", ImMessageTypeUtil.PRESENTER_OPEN_MIC_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, "");
        }
        // 关闭／打开Mic
        liveRoom.muteLocalAudio(muted);
        // The room hears about the change through an open or close mic message sent to all, which
        // MicToggleCallback follows up.
        liveRoom.sendQcRoomCustomMsg(muteMsg, new MicToggleCallback(this, muted, muteMsg, muteMsg));
    }

    @Override
    public void onEnterHome(String companyId) {
        // Opens the business home page for the given company id.
        Intent intent = new Intent(context, BusinessHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        intent.putExtras(bundle);
        startActivity(intent);
    }



    /**
     * The online user dialog is created once. roomInfo and the anchor type are set again on each
     * show.
     */
    public void showAnchorSettings(int anchorType) {
        if (settingDialog != null) {
            settingDialog.setRoom(anchorType, roomInfo);
            settingDialog.show();
        } else {
            settingDialog = new OnlineUserDialog(this);
            settingDialog.setCallback(this);
            settingDialog.setRoom(anchorType, roomInfo);
            settingDialog.show();
        }
    }

    /**
     * Posts a notice action for this room. type selects the action and id is sent as content.
     * roomInfo must be loaded, and AnchorRequestCallback handles the response.
     */
    public void sendNotice(int type, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("liveInfoId", roomInfo.getRoomId());
        params.put("content", id);
        params.put("presenterId", roomInfo.getUserId());
        params.put("recipientId", "");
        params.put("recipientName", "");
        params.put("groupId", roomInfo.getGroupId());
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("liveInfo/sendNotice", params, new AnchorRequestCallback(this), null);
    }

    /**
     * The user dialog is created once. Each show passes the user's data, roomInfo and the
     * formatted like count.
     */
    public void showShareDialog(int anchorType, int userType, String userId) {
        if (shareDialog != null) {
            shareDialog.setUserData(anchorType, userType, userId, roomInfo,StringUtil.getNumberLiveStr(likeNum));
            shareDialog.show();
        } else {
            shareDialog = new LiveUserDialog(this);
            shareDialog.setListener(this);
            shareDialog.setUserData(anchorType, userType, userId, roomInfo,StringUtil.getNumberLiveStr(likeNum));
            shareDialog.show();
        }
    }

    @Override
    public void onAttentionLister() {
    }


    /**
     * Timer-thread task created by startTimer. It counts seconds on that thread and passes each
     * tick to DelayedStartRunnable on the UI thread.
     */
    class LiveTimerTask extends TimerTask {
        final AnchorActivity activity = AnchorActivity.this;

        private LiveTimerTask() {
        }

        @Override
        public void run() {
            elapsedSeconds = elapsedSeconds + 1;
            runOnUiThread(new DelayedStartRunnable(this));
        }
    }

    /**
     * Handles one incoming like. The heart animation is throttled by freqControl, but likeNum and
     * both like labels update for every like, and at most one like milestone is checked per call.
     */
    protected void addLikeMessage(LiveInfoMsgModel model) {
        if (heartLayout != null) {
            if (null == freqControl) {
                freqControl = new TCFrequeControl();
                freqControl.init(2, 1);
            }
            // The control is created with init(2, 1) on the first like, and a heart is added only
            // when canTrigger allows it.
            if (freqControl.canTrigger()){
                heartLayout.addFavor();
            }

        }
        likeNum++;
        tvPrise.setText(StringUtil.getNumberLiveStr(likeNum));
        // 直播间头部区域点赞回显
        headView.setUserWatch(StringUtil.getNumberLiveStr(likeNum)+"点赞");
        if (likeCountList!=null && likeCountList.size()>0){
            // Same milestone rules as onViewerAdded, applied to likes. Example: [1000, 5000] with
            // likeNum 1004 broadcasts "已超过1000赞" as MORE_LIKE_MSG and leaves [5000].
            if (likeCountList.size()==1){

                if (likeNum>=likeCountList.get(0)){
                    if (likeNum -likeCountList.get(0)>10){
                        likeCountList.remove(likeCountList.get(0));
                    }else{
                        liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage("人气爆棚,已超过"+String.valueOf(likeCountList.get(0))+"赞",ImMessageTypeUtil.MORE_LIKE_MSG,senderId,ImMessageTypeUtil.SHOW_ALL,""),null);
                        addPublicMessage(LiveMessageUtil.changeMessage("人气爆棚,已超过"+String.valueOf(likeCountList.get(0))+"赞",ImMessageTypeUtil.MORE_LIKE_MSG,senderId,ImMessageTypeUtil.SHOW_ALL,""));
                       likeCountList.remove(likeCountList.get(0));
                    }
                }

            }else{
                for (int i=0;i<likeCountList.size()-1;i++){
                    if (likeNum>likeCountList.get(i) && likeNum <likeCountList.get(i+1)){
                        if (likeNum -likeCountList.get(i)>10){
                            likeCountList.remove(likeCountList.get(i));
                        }else{
                            liveRoom.sendQcRoomCustomMsg(LiveMessageUtil.changeMessage("人气爆棚,已超过"+String.valueOf(likeCountList.get(i))+"赞",ImMessageTypeUtil.MORE_LIKE_MSG,senderId,ImMessageTypeUtil.SHOW_ALL,""),null);
                            addPublicMessage(LiveMessageUtil.changeMessage("人气爆棚,已超过"+String.valueOf(likeCountList.get(i))+"赞",ImMessageTypeUtil.MORE_LIKE_MSG,senderId,ImMessageTypeUtil.SHOW_ALL,""));
                            likeCountList.remove(likeCountList.get(i));
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes the first entry with a matching userID, ignoring case, then stops that user's remote
     * view and returns the render view to videoViewMgr.
     */
    void removeAnchor(AnchorInfo anchorInfo) {
        if (anchorList != null) {
            Iterator<AnchorInfo> iterator = anchorList.iterator();
            while (iterator.hasNext()) {
                AnchorInfo info = iterator.next();
                if (anchorInfo.userID.equalsIgnoreCase(info.userID)) {
                    iterator.remove();
                    break;
                }
            }
        }
        liveRoom.stopRemoteView(anchorInfo);
        videoViewMgr.recycleVideoView(anchorInfo.userID);
    }

    protected void updateLiveTime(long seconds) {
        tvLiveTime.setText(TCUtils.formattedTime(elapsedSeconds));
    }

    /**
     * The first call builds the dialog and restores the saved selection by choose type: 0 uses the
     * beauty level, 1 the whiteness level and 2 the ruddy level, together with the filter position
     * and strength. Later calls only show the existing dialog, so the arguments matter only the
     * first time.
     */
    public void showBeautyDialog(boolean dismissWhenDone, int generationDelay) {
        if (beautyDialog != null) {
            beautyDialog.show();
        } else {
            beautyDialog = new BeautyDialog(this, liveRoom, this);
            if (beautyModel.getChooseType() == 0) {
                beautyDialog.applyBeauty(dismissWhenDone, generationDelay, beautyModel.getChoosePostion(), beautyModel.getmBeautyLevel(), beautyModel.getFilterPostion(), beautyModel.getStrength());
            } else if (beautyModel.getChooseType() == 1) {
                beautyDialog.applyBeauty(dismissWhenDone, generationDelay, beautyModel.getChoosePostion(), beautyModel.getmWhiteLevel(), beautyModel.getFilterPostion(), beautyModel.getStrength());
            }
            if (beautyModel.getChooseType() == 2) {
                beautyDialog.applyBeauty(dismissWhenDone, generationDelay, beautyModel.getChoosePostion(), beautyModel.getmRuddyLevel(), beautyModel.getFilterPostion(), beautyModel.getStrength());
            }
            beautyDialog.show();
        }
    }

    public void showCommentFragment(String defaultText, boolean isNotice) {
        // Nothing happens unless UserUtil.isAvailable allows it. Each call adds a new fragment to
        // the back stack, so back removes it, and commitAllowingStateLoss lets the commit go ahead
        // even after the state was saved.
        if (UserUtil.isAvailable(this)) {
            android.support.v4.app.FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
            localFragmentTransaction.addToBackStack(null);
            commentFragment = new LiveCommentFragment();
            Bundle bundle = new Bundle();
            commentFragment.setArguments(bundle);
            localFragmentTransaction.add(R.id.frame_layout, commentFragment);
            commentFragment.setDefaultText(defaultText);
            commentFragment.setMode(isNotice, true);
            commentFragment.setListener(new CommentSendListener(this, isNotice));
            commentFragment.show();
            localFragmentTransaction.show(commentFragment);
            localFragmentTransaction.commitAllowingStateLoss();

        }
    }

    /**
     * Opening a notice shows it. Closing passes the delete message in with false and then hides
     * the whole notice view.
     */
    public void addNoticeMessage(LiveInfoMsgModel model, boolean isOpen) {
        if (isOpen) {
            noticeView.addView(model, true);
        } else {
            noticeView.addView(model, false);
            noticeView.setVisibility(View.GONE);
        }
    }

    public void addPublicMessage(LiveInfoMsgModel model) {
        otherMsgView.addView(model);
    }

    @Override
    public void onAudienceAction(String userId, String type) {
        // type must be numeric text, because Integer.valueOf throws NumberFormatException
        // otherwise.
        showShareDialog(1,Integer.valueOf(type),userId);

    }

    /**
     * Seeds the counters and header from the loaded room info. roomId is forced to the id from the
     * intent, because syncLiveInfoCount and sendNotice read it back through roomInfo.
     */
    public void onRoomInfoLoaded(LiveRoomInfo info) {
        roomInfo = info;
        roomInfo.setRoomId(roomId);
        viewCount = info.getViewCount();
        shareNum = info.getShareNum();
        likeNum = info.getLikeNum();
        // The header starts from the loaded viewer count, and a later sync message overwrites that
        // count.
        headView.initData(1, info.getNickName(), info.getHeadImgUrl(), StringUtil.getNumberLiveStr(viewCount) + "观看", true, info.getUserId());
        if (info.getActivityCard() != null) {
            activityCardId = info.getActivityCard().getId();
        }
        tvPrise.setText(StringUtil.getNumberLiveStr(likeNum));
        headView.setUserWatch(StringUtil.getNumberLiveStr(likeNum) + "点赞");
        tvLiveNumber.setText(StringUtil.getNumberLiveStr(viewCount) + "观看");
        if (info.getMainGoods() != null) {
            shoppingView.updataUi(info.getMainGoods());
            // The goods card content is set now, and MSG_GOODS_SHOW follows after 3000 ms.
            msgHandler.sendEmptyMessageDelayed(MSG_GOODS_SHOW, 3000);
        }
        if (!TextUtils.isEmpty(info.getSystemNotice())) {
            // The chat list is cleared before the system notice is appended, so the notice becomes
            // the first chat entry.
            if (msgList != null) {
                msgList.clear();
            }
            showMessageOnUi(LiveMessageUtil.changeMessage(" " + info.getSystemNotice(), ImMessageTypeUtil.SYSTEM_NOTICE_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""));
        }
        if (!TextUtils.isEmpty(info.getNotice())) {
            addNoticeMessage(LiveMessageUtil.changeMessage(info.getNotice(), ImMessageTypeUtil.LIVEINFO_NOTICE_MSG, senderId, ImMessageTypeUtil.SHOW_ALL, ""), true);
        }
        // The server milestone lists replace the local ones only when they are non-empty, so empty
        // lists keep the current ones.
        if (info.getViewCountList() != null && info.getViewCountList().size() > 0) {
            viewCountList = info.getViewCountList();
        }
        if (info.getLikeCountList() != null && info.getLikeCountList().size() > 0) {
            likeCountList = info.getLikeCountList();
        }
        setSpeedVisible(true);
        if (info.getLimitConfig() != null) {
            likeLimitMs = info.getLimitConfig().getPresenterLikeLimit() * 1000;
        }
        // Starts the like timer cycle after likeLimitMs, which is either the server limit in
        // milliseconds or the 10000 ms default.
        msgHandler.sendEmptyMessageDelayed(MSG_LIKE_TIMER, likeLimitMs);
    }

    /**
     * Records one more push attempt and fetches the IM configuration. PushLoginCallback receives
     * the reconnect flag, the push url and the group id.
     */
    public void startPushWithConfig(boolean reconnect, String pushUrl, String groupId) {
        pushCount++;
        LiveMangerUtil.getInstance().getImConfiguration(new PushLoginCallback(this, reconnect, pushUrl, groupId));
    }

    protected void showErrorDialog(int errCode, String errInfo) {
        // The room is left before the dialog appears. The dialog is added only if it is not
        // already showing and the activity is not finishing, and it cannot be dismissed by back or
        // an outside tap.
        stopTimer();
        exitRoom();
        if (!errorDialog.isAdded() && !isFinishing()) {
            Bundle args = new Bundle();
            args.putInt("errorCode", errCode);
            args.putString("errorMsg", errInfo);
            errorDialog.setArguments(args);
            errorDialog.setCancelable(false);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(errorDialog, "loading");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
    /**
     * Slides the pager up when the keyboard appears and back down when it goes. mode 0 slides up
     * from rest, 1 returns to rest and shows the toolbar, 2 and 3 move from the current offset to
     * the new one.
     */
    public void animateToolbar(boolean collapse, int offset, int mode) {

        Log.i("sunshine","属性动画"+offset);
        // end() jumps a running animation to its final value. The next animation then starts from
        // the position that toolbarOffset describes, not from the middle of a slide. Fresh sets
        // hold only the next slide: play() adds to a set, and the old slides would run again.
        if (bigAnimatorSet != null) {
            bigAnimatorSet.end();
        }
        bigAnimatorSet = new AnimatorSet();
        if (smallAnimatorSet != null) {
            smallAnimatorSet.end();
        }
        smallAnimatorSet = new AnimatorSet();

        //处理方向来回不同的距离
        if (offset!=0){
            // A taller keyboard while already raised becomes a mode-3 move from the current
            // offset. Example: toolbarOffset 400 and offset 600 with mode 0 animates from -400 to
            // -600 instead of jumping back to 0 first.
            if (toolbarOffset<offset && toolbarOffset!=0){
                mode = 3;
            }
        }

        if (mode == 0) {
            toolBar.setVisibility(View.INVISIBLE);
            toolbarOffset = offset;
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewPager, "translationY", new float[]{0, -toolbarOffset});
            bigAnimatorSet.play(animator);
            bigAnimatorSet.setDuration(600);
            bigAnimatorSet.setInterpolator(new DecelerateInterpolator());
            bigAnimatorSet.start();
        } else if (mode == 1) {
            // The start value is read before toolbarOffset resets to 0, so the slide begins from
            // the raised position.
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewPager, "translationY", new float[]{-toolbarOffset, 0});
            toolbarOffset = 0;
            smallAnimatorSet.play(animator);
            smallAnimatorSet.setDuration(600);
            smallAnimatorSet.setInterpolator(new DecelerateInterpolator());
            smallAnimatorSet.start();
            toolBar.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            toolBar.setVisibility(View.INVISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewPager, "translationY", new float[]{-toolbarOffset, -offset});
            toolbarOffset = offset;
            bigAnimatorSet.play(animator);
            bigAnimatorSet.setDuration(600);
            bigAnimatorSet.setInterpolator(new DecelerateInterpolator());
            bigAnimatorSet.start();
        } else if (mode == 3) {
            toolBar.setVisibility(View.INVISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewPager, "translationY", new float[]{-toolbarOffset, -offset});
            toolbarOffset = offset;
            smallAnimatorSet.play(animator);
            smallAnimatorSet.setDuration(600);
            smallAnimatorSet.setInterpolator(new DecelerateInterpolator());
            smallAnimatorSet.start();
        }
    }
    @Override
    public void onShopping() {

    }

    @Override
    public void viewOrders() {

    }

    @Override
    public void onPresenterFollowed() {
    }

    @Override
    public void onPresenterUnfollowed() {
    }
}
