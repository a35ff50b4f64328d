/*
 * Shows a live-room reward popup as a dialog fragment. newInstance stores the reward and a
 * watchStatus of 2 in the arguments. onCreate reads them back, sizes the dialog to the full screen
 * with 0.3 dim, and keeps either a money text (watchStatus 1) or the reward object. convertView
 * then picks one of three layouts: a login-to-claim red packet when watchStatus is 1, otherwise a
 * reward panel whose form depends on the reward's own watchStatus. setListener stores a presenter
 * and returns the dialog.
 */
package qiso.czc.customview.cn.live;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.customview.cn.nicedialog.NiceViewHolder;
import qiso.czc.live.presenter.LivePresenter;
import qiso.czc.liveDialog.live.CustomPriceView;
import qiso.czc.model.cn.live.LivePageReward;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ScreenUtils;

/**
 * 直播间奖励弹窗
 */

public class LivePageDialog extends BaseNiceDialog {
    LivePageReward reward;
    /**
     * watchStatus（1：未登录进入，页面中间是提示登录领红包）
     */
    private int  watchStatus;
    private String money;

    LivePresenter listener;

    /**
     * Always passes watchStatus 2, so dialogs built here take the reward branch in onCreate and
     * convertView.
     */
    public static LivePageDialog newInstance(LivePageReward reward) {
        Bundle args = new Bundle();
        args.putSerializable("reward", reward);
        args.putInt("watchStatus",2);
        LivePageDialog dialog = new LivePageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the dialog is neither sized nor given a reward, so convertView's reward
        // branch has no data to read.
        if(bundle==null){
            return;
        }
        setDimAmount(0.3f)
                .setWidth(ScreenUtils.getScreenWidth(getContext()))
                .setHeight(ScreenUtils.getScreenHeight(getContext()));

        // A missing key defaults to 0, which also takes the reward branch; the money branch needs
        // arguments holding watchStatus 1 and a money string.
        watchStatus = bundle.getInt("watchStatus",0);

        if(watchStatus==1){
            money = bundle.getString("money");
        }else{
            reward = (LivePageReward) bundle.getSerializable("reward");
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public LivePageDialog setListener(LivePresenter listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_main_live_page;
    }

    @SuppressLint("NewApi")
    @Override
    public void convertView(NiceViewHolder holder, final BaseNiceDialog dialog) {
        // Background width is fixed at 250 dp. Each branch below sets only the height (270, 310 or
        // 280 dp) and reapplies the params so the change takes effect.
        final ImageView bgView = holder.getView(R.id.live_packet_bg);
        ViewGroup.LayoutParams params2 = bgView.getLayoutParams();
        params2.width = DensityConverter.dip2px(getContext(), 250.0F);

        final LinearLayout liveLayout = holder.getView(R.id.live_packet_layout);
        final LinearLayout busLayout = holder.getView(R.id.all_busLayout);
        final Button btn = holder.getView(R.id.live_packet_btn);
        final ImageView deleteView = holder.getView(R.id.liveDialog_delete);
        final ImageView rewardView = holder.getView(R.id.live_packet_reward);
        // 折扣券动画
        ImageView anchorConponView = holder.getView(R.id.ivAnchorConpon);
        // Setting the interpolator in code replaces any set in the animation resource, so the
        // coupon rotates at a constant speed.
        Animation ratateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anchor_conpon_ratate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        ratateAnim.setInterpolator(lin);
        anchorConponView.startAnimation(ratateAnim);

        // Login-prompt layout: only the packet area and a login button are shown, with the money
        // string as the amount and the reward views hidden.
        if(watchStatus==1){
            bgView.setBackgroundResource(R.mipmap.live_no_login_redpacket_icon);
            params2.height = DensityConverter.dip2px(getContext(),270.0F);
            bgView.setLayoutParams(params2);
            liveLayout.setVisibility(View.VISIBLE);
            busLayout.setVisibility(View.GONE);
            rewardView.setVisibility(View.GONE);
            btn.setText("立即登录领取");
            btn.setVisibility(View.VISIBLE);
            //显示金额
            holder.setText(R.id.live_packet_text,money);

            btn.setOnClickListener(new DialogNoopClickListener(this));
            deleteView.setOnClickListener(new DialogNoopClickListenerTwo(this));
        }else{
            bgView.setBackgroundResource(R.mipmap.public_dialog_samll_bg);
            final RelativeLayout paddingLayout = holder.getView(R.id.coupon_bottomLayout);
            final RelativeLayout prePaddingLayout = holder.getView(R.id.money_bottomLayout);
            final RelativeLayout couponLayout = holder.getView(R.id.live_couponLayout);
            final RelativeLayout moneyLayout = holder.getView(R.id.live_moneyLayout);
            final CustomPriceView couponPrice = holder.getView(R.id.tvCouponsPrice);
            final CustomPriceView moneyPrice = holder.getView(R.id.tvMoneyPrice);

            // When the reward's own watchStatus is 1, the claim button is hidden. The bordered
            // coupon and red packet tiles get click handlers themselves, and the close icon gets
            // one built with this dialog.
            if(reward.getWatchStatus()==1){
                params2.height = DensityConverter.dip2px(getContext(),310.0F);
                bgView.setLayoutParams(params2);
                btn.setVisibility(View.GONE);
                paddingLayout.setVisibility(View.VISIBLE);
                prePaddingLayout.setVisibility(View.VISIBLE);

                // 添加包边
                couponLayout.setBackgroundResource(R.drawable.live_search_btn_radius3_ab003d);
                moneyLayout.setBackgroundResource(R.drawable.live_search_btn_radius3_ab003d);

                // 删除点击事件
                deleteView.setOnClickListener(new DismissClickListener(this,dialog));
                // 添加优惠券点击事件
                couponLayout.setOnClickListener(new OpenMyCouponClickListener(this));
                // 添加红包点击事件
                moneyLayout.setOnClickListener(new DialogNoopClickListenerThree(this));
            }else{
                // Otherwise a claim button is shown and the tile borders are removed. The button
                // and the close icon each get a handler built with this dialog.
                params2.height = DensityConverter.dip2px(getContext(),280.0F);
                bgView.setLayoutParams(params2);
                btn.setText("立即领取");
                btn.setVisibility(View.VISIBLE);
                paddingLayout.setVisibility(View.GONE);
                prePaddingLayout.setVisibility(View.GONE);

                couponLayout.setBackground(null);
                moneyLayout.setBackground(null);
                btn.setOnClickListener(new ConfirmDismissClickListener(this,dialog));
                deleteView.setOnClickListener(new ConfirmDismissClickListenerTwo(this,dialog));
            }
            liveLayout.setVisibility(View.GONE);
            busLayout.setVisibility(View.VISIBLE);
            rewardView.setVisibility(View.VISIBLE);

            // Each amount shows only when it parses as a positive integer. Zero, a decimal such as
            // "12.5", null or other text hides the tile, through either the else branch or the
            // catch.
            try {
                if(Integer.parseInt(reward.getTicketTotalMoney())>0){
                    couponLayout.setVisibility(View.VISIBLE);
                    couponPrice.setTextValue(reward.getTicketTotalMoney(), 20, 36);
                }else{
                    couponLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                couponLayout.setVisibility(View.GONE);
            }

            try {
                if(Integer.parseInt(reward.getRedPackage())>0){
                    moneyLayout.setVisibility(View.VISIBLE);
                    moneyPrice.setTextValue(reward.getRedPackage(), 20, 36);
                }else{
                    moneyLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                moneyLayout.setVisibility(View.GONE);
            }
        }
    }
}
