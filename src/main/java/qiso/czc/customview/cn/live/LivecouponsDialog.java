/*
 * Full-screen dialog for a watch-time reward coupon in a live room. The caller fills
 * currentTicket, nextTicket and roomInfo through the setters and then shows the dialog. onCreate
 * binds the views and calls updateView, which chooses between a countdown panel and a price panel
 * with a claim-or-use button, according to currentTicket.isEndTime(). While countingDown holds,
 * outside ticks reach updateCountdown to move the progress bar and time text, and onTicketExpired
 * switches to the price panel once. A tap either posts a claim request guarded by requesting,
 * notifies useListener, sends a follow request or closes the dialog.
 */
package qiso.czc.customview.cn.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import qiso.czc.utils.common.Live.StringUtil;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import api.LoggedRequests;
import qiso.czc.customview.cn.image.CircleImageView;
import qiso.czc.model.cn.live.LiveNewUserTicketBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.DebugLog;

public class LivecouponsDialog extends Dialog {
    /**
     * Set when a claim request is sent and cleared only at the end of a complete updateView run.
     * While it is true, further claim taps send nothing.
     */
    boolean requesting = false;
    @Bind(R.id.ivOnlineUserIcon)
    CircleImageView ivOnlineUserIcon;
    @Bind(R.id.livePopupWindowFocusImageView)
    ImageView livePopupWindowFocusImageView;
    @Bind(R.id.livePopupWindowTextView)
    TextView livePopupWindowTextView;
    @Bind(R.id.livePopupWindowRewardImageView)
    ImageView livePopupWindowRewardImageView;
    @Bind(R.id.cpb_countdown)
    CountDownProgressBar cpbCountdown;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.livePopupWindowPrice)
    TextView livePopupWindowPrice;
    @Bind(R.id.livePopupWindowCouponDescription)
    TextView livePopupWindowCouponDescription;
    @Bind(R.id.livePopupWindowPriceRelativeLayout)
    RelativeLayout livePopupWindowPriceRelativeLayout;
    @Bind(R.id.livePopupWindowCouponTextView)
    TextView livePopupWindowCouponTextView;
    @Bind(R.id.livePopupWindowRelativeLayout)
    RelativeLayout livePopupWindowRelativeLayout;
    @Bind(R.id.livePopupWindowNextTextView)
    TextView livePopupWindowNextTextView;
    @Bind(R.id.livePopupWindowImageView)
    ImageView livePopupWindowImageView;
    @Bind(R.id.livePopupWindowRewardRelativeLayout)
    RelativeLayout livePopupWindowRewardRelativeLayout;
    LiveNewUserTicketBean.LiveWatchTicketBean currentTicket;
    AudienceCouponPopup.CouponActionListener callback;
    public OnTicketUseListener useListener;
    private LiveRoomInfo roomInfo;
    /**
     * Starts true. onTicketExpired sets it false, which freezes updateCountdown, and
     * enableCountdown sets it back.
     */
    private boolean countingDown = true;
    private Context context;
    private LiveNewUserTicketBean.LiveWatchTicketBean nextTicket;
    public int ticketType;

    public LivecouponsDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * Every bound view is null-checked because this can run before onCreate, e.g. from
     * enableCountdown, when ButterKnife has not filled the fields yet.
     */
    private void updateView() {
        // Any exception in the body is printed and swallowed. requesting is cleared only when the
        // body runs to its end.
        try {
            if (currentTicket == null)
                cancel();
            if (livePopupWindowPrice != null) {
                livePopupWindowPrice.setText(currentTicket.getTicketMoney());
            }
            if (livePopupWindowCouponDescription != null) {
                livePopupWindowCouponDescription.setText("满" + currentTicket.getConditionMoney() + "元使用");
            }
            if (nextTicket != null) {
                if (livePopupWindowNextTextView != null) {
                    // getMinutes() is turned into seconds for the label, so a next ticket of 3
                    // minutes reads as 180s.
                    String nextContent = "*下个奖励观看" + nextTicket.getMinutes() * 60 + "s可以获得*";
                    DebugLog.logInfo("QCS-LIVE", nextContent);
                    livePopupWindowNextTextView.setText(nextContent);
                }
            } else {
                // With no next ticket the label is hidden, and nothing in this method makes it
                // visible again.
                if (livePopupWindowNextTextView != null) {
                    DebugLog.logInfo("QCS-LIVE", "livePopupWindowNextTextView.setVisibility(View.GONE)");
                    livePopupWindowNextTextView.setVisibility(View.GONE);
                }
            }

            if (roomInfo != null) {
                if (ivOnlineUserIcon != null) {
                    GlideImageUtlis.getInstance().loadImageDefault(ivOnlineUserIcon, roomInfo.getHeadImgUrl());
                }

                if (livePopupWindowFocusImageView != null) {
                    if (roomInfo.getIsFollow() == 1) {// 已关注
                        livePopupWindowFocusImageView.setVisibility(View.GONE);
                    } else {
                        livePopupWindowFocusImageView.setVisibility(View.VISIBLE);
                    }
                }
                if (livePopupWindowTextView != null) {
                    livePopupWindowTextView.setText(roomInfo.getNickName());
                }
            }
            DebugLog.logInfo("QCS-LIVE", "mCurrentWatchTicketBean->" + currentTicket.toString());
            DebugLog.logInfo("QCS-LIVE", "mCurrentWatchTicketBean.isEndTime()->" + currentTicket.isEndTime());
            // An ended ticket shows the price panel and the button, labelled by isReceive():
            // already received gets the use label, otherwise the claim label. A running ticket
            // shows only the countdown panel.
            if (currentTicket.isEndTime()) {
                if (livePopupWindowRewardRelativeLayout != null) {
                    livePopupWindowRewardRelativeLayout.setVisibility(View.GONE);
                }
                if (livePopupWindowPriceRelativeLayout != null) {
                    livePopupWindowPriceRelativeLayout.setVisibility(View.VISIBLE);
                }

                if (livePopupWindowCouponTextView != null) {
                    livePopupWindowCouponTextView.setVisibility(View.VISIBLE);
                    if (currentTicket.isReceive()) {// 已领取
                        DebugLog.logInfo("QCS-LIVE", "去使用");
                        livePopupWindowCouponTextView.setText("去使用");
                    } else {
                        DebugLog.logInfo("QCS-LIVE", "立即领取");
                        livePopupWindowCouponTextView.setText("立即领取");
                    }
                }
            } else {
                if (livePopupWindowRewardRelativeLayout != null) {
                    livePopupWindowRewardRelativeLayout.setVisibility(View.VISIBLE);
                }
                if (livePopupWindowPriceRelativeLayout != null) {
                    livePopupWindowPriceRelativeLayout.setVisibility(View.GONE);
                }
                if (livePopupWindowCouponTextView != null) {
                    livePopupWindowCouponTextView.setVisibility(View.GONE);
                }
            }
            requesting = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the animation-list drawable on the follow image and posts FocusImageRunnable 500 ms
     * later. The cast needs anim_fun_care to inflate to an AnimationDrawable, and the views must
     * already be bound.
     */
    final void playFocusAnimation() {
        livePopupWindowFocusImageView.clearAnimation();
        livePopupWindowFocusImageView.setImageResource(R.drawable.anim_fun_care);
        ((AnimationDrawable) livePopupWindowFocusImageView.getDrawable()).start();
        livePopupWindowFocusImageView.postDelayed(new FocusImageRunnable(this), 500);
    }

    @OnClick({R.id.livePopupWindowCouponTextView, R.id.livePopupWindowFocusImageView, R.id.livePopupWindowImageView})
    public void onClick(View view) {
        // The tapped view is disabled for 200 ms, and the lambda re-enables that same view, so the
        // lock is per button and sits on top of ButterKnife's debouncing.
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 200);
        switch (view.getId()) {
            case R.id.livePopupWindowCouponTextView:
                DebugLog.logError("dsadssadsa", "dssdadsadsa");
                // currentTicket must be set here. An unreceived ticket sends at most one claim
                // until requesting is cleared. A received one closes the dialog before notifying
                // useListener; with no listener the tap does nothing.
                if (!currentTicket.isReceive()) {// 立即领取
                    if (!requesting) {
                        requesting = true;
                        requestTicket();
                    }
                } else {// 去使用
                    if (useListener != null) {
                        cancel();
                        useListener.onTicketUse();
                    }
                }
                break;
            case R.id.livePopupWindowFocusImageView:
                // Follow needs roomInfo; without it the tap is ignored.
                if (roomInfo != null) {
                    followUser(roomInfo.getUserId());
                }
                break;
            case R.id.livePopupWindowImageView:
                cancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the ids up in the dialog's
        // content view.
        setContentView(R.layout.dialog_live_envelope);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.format = PixelFormat.TRANSPARENT; // 设置背景透明
        // The window is sized to the full display in pixels with a transparent pixel format, so
        // the layout's own background decides what shows around the content.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        window.setAttributes(params);
        cpbCountdown.setFirstColor(context.getResources().getColor(R.color.color_D0021B));
        cpbCountdown.setDrawText(false);
        DebugLog.logError("Dsadsasdadssa", ticketType);
        livePopupWindowNextTextView.setTextColor(Color.parseColor("#FFFFFF"));
        // Draws from whatever the setters stored before show(). Setters called later do not redraw
        // until updateView runs again.
        updateView();
    }

    private void requestTicket() {
        if (currentTicket != null) {
            Map map = new HashMap<>();
            // Minutes are sent as a string and type as the ticket returns it. The reply goes to
            // CouponReceiveCallback, which is given this dialog.
            map.put("minutes", "" + currentTicket.getMinutes());
            map.put("type", currentTicket.getType());
            LoggedRequests.postRequestLogged("liveAuth/newUserLiveGetTicket", map, new CouponReceiveCallback(this), null);
        }
    }

    public void setNextTicket(LiveNewUserTicketBean.LiveWatchTicketBean nextTicket) {
        this.nextTicket = nextTicket;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * Resumes countdown updates and redraws from the current fields.
     */
    public void enableCountdown() {
        countingDown = true;
        updateView();
    }

    /**
     * Only stores the ticket. The view changes on the next updateView, such as the one in onCreate
     * or enableCountdown.
     */
    public void setCurrentTicket(LiveNewUserTicketBean.LiveWatchTicketBean currenTicket) {
        this.currentTicket = currenTicket;
    }

    public void setRoomInfo(LiveRoomInfo currentLiveRoomInfo) {
        this.roomInfo = currentLiveRoomInfo;
    }

    public void setCouponCallback(AudienceCouponPopup.CouponActionListener callback) {
        this.callback = callback;
    }

    /**
     * max is the whole period in milliseconds and current is the time already elapsed. For
     * example, maxMinutes 3 with 45000 ms left gives max 180000 and current 135000, and the text
     * shows the 45 seconds left as mm:ss. 60000 * maxMinutes is int arithmetic, so it overflows
     * once maxMinutes exceeds 35791.
     */
    public void updateCountdown(long millisUntilFinished, int maxMinutes) {
        if (countingDown) {
            int max = 1000 * 60 * maxMinutes;
            int current = (int) (max - millisUntilFinished);
            if (cpbCountdown != null) {
                cpbCountdown.setMaxValue(max);
                cpbCountdown.setCurrentValue(current);
            }
            String time = StringUtil.formatDate(millisUntilFinished, "mm:ss");
            if (mTvTime != null) {
                mTvTime.setText(time);
            }
        }
    }

    /**
     * Marks the ticket ended even when counting has already stopped, but flips the panels only on
     * the first call while counting. The button keeps the text updateView last gave it.
     */
    public void onTicketExpired() {

        if (currentTicket != null) {
            currentTicket.setEndTime(true);
        }
        if (countingDown) {
            countingDown = false;
            if (livePopupWindowRewardRelativeLayout != null) {
                livePopupWindowRewardRelativeLayout.setVisibility(View.GONE);
            }
            if (livePopupWindowPriceRelativeLayout != null) {
                livePopupWindowPriceRelativeLayout.setVisibility(View.VISIBLE);
            }
            if (livePopupWindowCouponTextView != null) {
                livePopupWindowCouponTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCallback(OnTicketUseListener listener) {
        this.useListener = listener;
    }

    /**
     * Sends a follow request for the given user.
     *
     * @param userId id of the user to follow
     */
    public void followUser(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("byUserId", userId);
        params.put("type", "1");
        params.put("userId", UserUtil.getUserId());
        // The reply is handled by FollowCallback, which receives this dialog. The follow button is
        // not changed here.
        LoggedRequests.postRequestLogged("bbsstar/starUser", params, new FollowCallback(this), null);
    }

    /**
     * Notified from onClick only for an already received ticket, after the dialog has been
     * cancelled.
     */
    public interface OnTicketUseListener {
        void onTicketUse();
    }


}
