/*
 * Shows a bottom dialog in a live room that offers a viewer a coupon from the anchor, optionally
 * tied to a goods item. The constructor inflates and wires the views once and starts the rotating
 * coupon icon. bind then fills in the anchor and coupon data and resets the receive and follow
 * buttons, so one instance can be bound again for a new coupon. Clicks go through onClick: the
 * receive button either claims the coupon with receiveCoupon or hands off to the listener, and the
 * follow button calls focusUser. Both requests post through LoggedRequests with callbacks that
 * hold this popup.
 */
package qiso.czc.customview.cn.live;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import api.LoggedRequests;
import qiso.czc.customview.widget.SelectableRoundedImageView;
import qiso.czc.customview.cn.image.CircleImageView;
import qiso.czc.liveDialog.live.CustomPriceView;
import qiso.czc.liveDialog.live.SizedDialog;
import qiso.czc.model.cn.live.LiveCouponsResultBean;
import qiso.czc.model.cn.live.LiveMessageCouponBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.ScreenUtils;

public class AudienceCouponPopup implements View.OnClickListener {
    private Context context;
    private SizedDialog dialog;
    private ImageView closeButton;
    private CircleImageView avatarView;
    ImageView focusButton;
    private TextView anchorName;
    private RelativeLayout publicLayout;

    private RelativeLayout shoppingLayout;
    private RelativeLayout goodsContainer;
    private SelectableRoundedImageView anchorPic;
    private TextView anchorPrice;
    private TextView anchorDiscount;

    private RelativeLayout couponLayout;
    private ImageView couponIcon;
    private TextView couponDesc;
    private CustomPriceView couponPrice;

    private TextView validTime;
    TextView finishedText;
    RelativeLayout receiveLayout;
    TextView receiveText;

    /**
     * Set by bind together with roomInfo; receiveCoupon and onClick read both, so bind must run
     * before any button click.
     */
    LiveMessageCouponBean coupon;
    CouponActionListener listener;

    private LiveRoomInfo roomInfo;
    /**
     * Built with this popup; bind posts message 100 to it, and the receive and close buttons clear
     * every pending message.
     */
    private Handler handler;

    public AudienceCouponPopup(Context ctx) {
        this.handler = new ControlHandler(this);
        context = ctx;
        initView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlCouponsReceive) {
            // The button label is the only state that picks the action: only these two exact
            // strings do anything, and any other text makes the click a no-op. Pending handler
            // messages are cleared before claiming so the delayed message from bind is not
            // delivered once the claim has started.
            if (receiveText.getText().equals("领取")) {
                handler.removeCallbacksAndMessages(null);
                receiveCoupon();
            } else if (receiveText.getText()
                                  .equals("去使用")) {
                dismiss();
                if (listener != null) {
                    listener.onUse();
                }
            }
        } else if (id == R.id.livePopupWindowFocusImageView) {
            // Only reachable after bind has attached this listener, which it does only when the
            // anchor is not yet followed.
            focusUser(roomInfo.getUserId());
        }
    }

    private void initView() {
        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.live_audience_coupons_dialog, null);
        // Width and height come from ScreenUtils and are stored on the SizedDialog fields before
        // it is ever shown.
        dialog = new SizedDialog(context, R.style.MyDialog, view);
        dialog.width = ScreenUtils.getDialogWidth(context);
        dialog.height = ScreenUtils.getDialogHeight(context);
        closeButton = view.findViewById(R.id.livePopupWindowImageView);
        // Closing cancels the dialog and removes every pending handler message, so the delayed
        // message from bind is not delivered after the popup is closed.
        closeButton.setOnClickListener(v -> {
            dismiss();
            handler.removeCallbacksAndMessages(null);
        });

        avatarView = view.findViewById(R.id.ivOnlineUserIcon);
        focusButton = view.findViewById(R.id.livePopupWindowFocusImageView);
        anchorName = view.findViewById(R.id.tvAnchorName);

        publicLayout = view.findViewById(R.id.rlPublic);

        shoppingLayout = view.findViewById(R.id.rlShopping);
        goodsContainer = view.findViewById(R.id.rl);
        anchorPic = view.findViewById(R.id.ivanchorPic);
        anchorPrice = view.findViewById(R.id.tvAnchorPrice);
        anchorDiscount = view.findViewById(R.id.tvAnchorDiscount);

        couponLayout = view.findViewById(R.id.rlCoupon);
        couponIcon = view.findViewById(R.id.ivCoupon);
        couponDesc = view.findViewById(R.id.tvCouponsDes);
        couponPrice = view.findViewById(R.id.tvCouponsPrice);

        validTime = view.findViewById(R.id.tvAnchorTime);
        finishedText = view.findViewById(R.id.tvCouponsFinished);
        receiveLayout = view.findViewById(R.id.rlCouponsReceive);
        receiveText = view.findViewById(R.id.tvReceive);
        anchorCouponIcon = view.findViewById(R.id.ivAnchorConpon);
        // The rotation starts once, here at construction and not on each bind; the linear
        // interpolator keeps the spin speed even.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anchor_conpon_ratate_anim);
        animation.setInterpolator(new LinearInterpolator());
        anchorCouponIcon.startAnimation(animation);
    }

    final void startFocusAnimation() {
        // Any running view animation is cleared before the frame drawable is swapped in; the cast
        // requires anim_fun_care to be an AnimationDrawable.
        focusButton.clearAnimation();
        focusButton.setImageResource(R.drawable.anim_fun_care);
        AnimationDrawable drawable = (AnimationDrawable) focusButton.getDrawable();
        drawable.start();
        // Half a second later an ImageAnimRunnable holding this popup runs on the button's message
        // queue.
        focusButton.postDelayed(new ImageAnimRunnable(this), 500L);
    }

    public void setListener(CouponActionListener l) {
        listener = l;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void show() {
        // Skips the call when the dialog is already visible; bottom gravity is applied again on
        // each real show.
        if (!dialog.isShowing()) {
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }

    public void bind(LiveMessageCouponBean coupon, LiveRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        this.coupon = coupon;
        GlideImageUtlis.getInstance()
                       .loadImageDefault(avatarView, roomInfo.getHeadImgUrl());

        anchorName.setText(roomInfo.getNickName());

        // Names longer than five characters are cut to the first five plus an ellipsis, so a
        // seven-character name shows five characters and then "…". Null or empty names keep the
        // plain setText above.
        if (!TextUtils.isEmpty(roomInfo.getNickName()) && roomInfo.getNickName()
                                                                 .length() > 5) {
            anchorName.setText(roomInfo.getNickName()
                                       .substring(0, 5) + "…");
        }

        validTime.setText("有效期：" + coupon.getValidStartTime() + "-" + coupon.getValidEndTime());

        // The receive state is reset on every bind: button visible, finished text hidden, tag "1",
        // and the label back to the claim string.
        this.receiveLayout.setVisibility(View.VISIBLE);
        this.finishedText.setVisibility(View.GONE);

        this.receiveLayout.setTag("1");
        this.receiveLayout.setOnClickListener(this);
        this.receiveText.setText("领取");

        // An isFollow of 0 offers the follow button; its scale and static icon are reset to undo
        // any earlier change to the button.
        if (roomInfo.getIsFollow() == 0) {
            this.focusButton.setVisibility(View.VISIBLE);
            this.focusButton.setScaleX(1);
            this.focusButton.setScaleY(1);
            this.focusButton.setImageResource(R.mipmap.icon_video_care);
            this.focusButton.setOnClickListener(this);
        } else {
            this.focusButton.setVisibility(View.GONE);
        }

        // A non-empty goodsId shows the goods card and hides the plain coupon card, otherwise the
        // reverse, so exactly one of the two is visible. For example, conditionMoney 100 and
        // ticketMoney 20 give the goods text 满100元减20元使用.
        if (!TextUtils.isEmpty(coupon.getGoodsId())) {
            shoppingLayout.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.GONE);

            GlideImageUtlis.getInstance()
                           .loadImageDefault(this.anchorPic, coupon.getGoodsImg());

            anchorDiscount.setText("满" + coupon.getConditionMoney() + "元减" + coupon.getTicketMoney() + "元使用");
            anchorPrice.setText("￥" + coupon.getGoodsPrice());

        } else {
            shoppingLayout.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);

            couponDesc.setText("满" + coupon.getConditionMoney() + "元使用");
            couponPrice.setTextValue(coupon.getTicketMoney(), 20, 36, "#D0021B");

            // Ticket type 2 gets the cash background; every other type gets the coupon background.
            if (coupon.getTicketType() == 2) {
                this.couponIcon.setBackgroundResource(R.mipmap.public_dialog_cash);
            } else {
                this.couponIcon.setBackgroundResource(R.mipmap.public_dialog_coupon_bj);
            }
        }
        // Message 100 is posted 15 seconds after each bind; the receive and close buttons both
        // remove it before it can fire.
        handler.sendEmptyMessageDelayed(100, 15000);
    }

    public void receiveCoupon() {
        Map<String, String> params = new HashMap<>();
        // Needs bind to have set coupon. The claim sends the ticket id and the logged-in user id,
        // and CouponCallback parses the reply as LiveCouponsResultBean.
        params.put("ticketId", coupon.getTicketId());
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("liveAuth/liveGetTicket", params, new CouponCallback(this, LiveCouponsResultBean.class), null);
    }

    private ImageView anchorCouponIcon;

    /**
     * The anchor goes in byUserId and the current user in userId. CouponPopupFollowCallback handles the
     * reply.
     */
    public void focusUser(String anchorUserId) {
        Map<String, String> params = new HashMap();
        params.put("byUserId", anchorUserId);
        params.put("type", "1");
        params.put("userId", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("bbsstar/starUser", params, new CouponPopupFollowCallback(this), null);
    }

    /**
     * Callbacks from the popup to its host; in this file only onUse is called, from the receive
     * button.
     */
    public interface CouponActionListener {
        void onUse();

        void onClose();

        void onFollowSuccess();

        void onFollowed();
    }
}
