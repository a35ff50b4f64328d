/*
 * Plays a live pull stream through a single TXLivePlayer drawn into a TXCloudVideoView. Each
 * constructor inflates live_play_view, registers a network-change receiver on the context, and
 * creates a LivePhoneMangerUtil, both reporting back to this view. initData shows the view and
 * starts FLV playback of the given URL. The close area stops playback and forgets the URL; the
 * other tappable area stops playback and calls videoViewBack. Network callbacks restart the last
 * URL after a drop and recovery, and phone callbacks pause and resume playback. The host must
 * forward onPause, onResume and onDestroy; onDestroy also unregisters the receiver.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.cn.Live.netWorkUtil.NetWorkChangReceiver;

public class LivePalyerView extends FrameLayout implements ITXLivePlayListener, LivePhoneMangerUtil.telephonyBack, NetWorkChangReceiver.netWorkChangeBack {
    private TXCloudVideoView videoView;
    private TXLivePlayer mLivePlayer = null;
    private int mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
    private boolean mHWDecode = false;
    private int mCacheStrategy = 0;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private TXLivePlayConfig mPlayConfig;
    private boolean mIsAcc = false;
    private View view;
    private ImageView ivLivePlayView;
    private RelativeLayout rlLivePlayViewClose, elLivLivePlayView;
    private boolean mIsPlaying;
    private videoViewBack videoViewBack;
    /**
     * Set when this view pauses the player, from onPause or a phone event; onResume resumes only
     * once it is set. Nothing in the shown code sets it back to false.
     */
    private boolean pushTag = false;
    private NetWorkChangReceiver netWorkChangReceiver;
    /**
     * Makes onDestroy unregister the receiver once at most; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private boolean isRegistered = false;
    private Context context;
    /**
     * The last URL passed to startPlay. It is cleared by the close button, so that a network
     * recovery does not restart a stream the user closed.
     */
    private String pullUrl;
    /**
     * Becomes true when a callback reports an inactive network, and is read and cleared by the
     * next callback where active equals 1.
     */
    private boolean netWorkStatus = false;
    private LivePhoneMangerUtil livePhoneMangerUtil;

    public LivePalyerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public void initData(String pullUrl) {
        startPlay(pullUrl);
    }


    public void initView() {
        Log.d("TAG", "initView: i初始话");
        view = LayoutInflater.from(context).inflate(R.layout.live_play_view, this);
        ivLivePlayView = view.findViewById(R.id.ivLivePlayView);
        rlLivePlayViewClose = view.findViewById(R.id.rlLivePlayViewClose);
        // Closing also sets pullUrl to null, unlike the other stop paths, so later network
        // callbacks will not replay.
        rlLivePlayViewClose.setOnClickListener(v -> {
            setVisibility(GONE);
            stopPlay();
            pullUrl = null;
        });
        netWorkChangReceiver = new NetWorkChangReceiver();
        livePhoneMangerUtil = new LivePhoneMangerUtil(context, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Every instance registers here, so onDestroy must be called for each one or the context
        // keeps the receiver.
        context.registerReceiver(netWorkChangReceiver, filter);
        isRegistered = true;
        netWorkChangReceiver.setNetWorkChangeBack(this);
        videoView = view.findViewById(R.id.video_view);
        elLivLivePlayView = (RelativeLayout) findViewById(R.id.elLivLivePlayView);
        // Stops playback but keeps pullUrl, then lets the host react through videoViewBack.
        elLivLivePlayView.setOnClickListener(v -> {
            stopPlay();
            if (videoViewBack != null) {
                videoViewBack.onVideoViewBack();
            }
        });
        // Defaults applied on every startPlay: full-screen fill and portrait rotation.
        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;

        mPlayConfig = new TXLivePlayConfig();
    }

    public void onDestroy() {
        //页面结束时，结束播放
        stopPlay();
        if (isRegistered) {
            context.unregisterReceiver(netWorkChangReceiver);
            isRegistered = false;
        }
    }


    @Override
    public void onNetWorkChangeBack(int current, int active) {
        // Example: a drop sets netWorkStatus to true; the next callback with active 1 stops and
        // restarts pullUrl, then clears the flag. A callback with active 1 and no drop before it
        // only clears the flag.
        if (active == 1) {
            if (netWorkStatus && pullUrl != null) {
                stopPlay();
                startPlay(pullUrl);
            }
            netWorkStatus = false;
        } else {
            netWorkStatus = true;
        }
    }


    public void onPause() {
        if (mLivePlayer != null) {
            mLivePlayer.pause();
            pushTag = true;
        }
    }


    public void onResume() {
        // Resumes only if this view paused the player, so a stream that was never started or
        // paused is left alone.
        if (mLivePlayer != null && pushTag) {
            mLivePlayer.resume();
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // A network disconnect stops playback and hides the view but keeps pullUrl, so the next
        // recovery callback can replay it.
        if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            stopPlay();
        }
    }

    @Override
    public void onNetStatus(Bundle param) {

    }

    /**
     * The player is created once and reused. The view, listener, decoding and render settings are
     * applied again on every start because stopPlay removes the listener. Playback always starts
     * as live FLV.
     */
    private void startPlay(String pullUrl) {
        this.setVisibility(VISIBLE);
        this.pullUrl = pullUrl;
        Log.d("TAG", "initView: i开始");
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(context);
        }
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setPlayListener(this);

        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        mPlayConfig.setEnableMessage(true);
        mLivePlayer.setConfig(mPlayConfig);
        mLivePlayer.startPlay(pullUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    @Override
    public void onTelephonyBack(int flag) {
        // Flags 0 and 1 pause the player and mark it for onResume, flag 2 resumes it, and any
        // other value is ignored.
        switch (flag) {
            case 0:
                //暂停播放
                if (mLivePlayer != null) {
                    mLivePlayer.pause();
                    pushTag = true;
                }
                break;
            case 1:
                if (mLivePlayer != null) {
                    mLivePlayer.pause();
                    pushTag = true;
                }
                break;
            case 2:
                //恢复
                if (mLivePlayer != null) {
                    mLivePlayer.resume();
                }
        }
    }

    //静音
    public void setMute(boolean isMute) {
        // Does nothing before the first startPlay, because the player does not exist yet.
        if (mLivePlayer != null) {
            mLivePlayer.setMute(isMute);
        }
    }


    private void stopPlay() {
        // Hides the view and removes the listener before stopping, so no play events reach this
        // view after a stop. The true argument asks the SDK to clear the last frame from the view.
        setVisibility(GONE);
        if (mLivePlayer != null) {
            //停止录制视频
            mLivePlayer.stopRecord();
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
        mIsPlaying = false;
    }

    public void setVideoViewBack(videoViewBack videoViewBack) {
        this.videoViewBack = videoViewBack;
    }

    public LivePalyerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LivePalyerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Called only from the tappable area inside the video, after playback has been stopped.
     */
    public interface videoViewBack {
        void onVideoViewBack();
    }
}
