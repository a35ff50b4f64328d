/*
 * Binds coupon rows in one of two modes, picked by the constructor's type. Type 1 shows a "派发优惠"
 * button wired to the shared click listener, and greys it out once the coupon is fully dispatched.
 * Any other type shows the user's own state per coupon: either the button is hidden and the
 * used-up image shown, or the button calls OnCouponBackListener with tag 1 ("去使用") or tag 2
 * ("立即领取"). convert hands each bound row to addCoupon, which first sets defaults and then
 * overrides them by status, so recycled rows start clean.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.liveDialog.live.CustomPriceView;
import qiso.czc.model.cn.live.LiveAnchorCouponBean;

/**
 * 优惠券列表
 */
public class LiveCouponAdapter extends BaseRecyclerAdapter<LiveAnchorCouponBean> {

    private Context context6;
    private int type;
    private OnCouponBackListener couponBackListener;
    private View.OnClickListener clickListener;


    /**
     * 优惠券列表
     *
     * @param context
     * @param id      布局id
     * @param data    集合
     */
    public LiveCouponAdapter(Context context, Integer id, List<LiveAnchorCouponBean> data, int type, View.OnClickListener clickListener) {
        // The layout id goes to the base adapter; context6 keeps the same context.
        super(context, id, data);
        this.context6 = context;
        this.type = type;
        this.clickListener = clickListener;
    }

    /**
     * 优惠券item样式
     *
     * @param helper
     * @param item
     */
    private void addCoupon(BaseViewHolder helper, LiveAnchorCouponBean item) {
        RelativeLayout mRlCoupons = helper.getView(R.id.couponsCashRelativeLayout);//整个父控件
        //优惠券价格
        CustomPriceView priceView = helper.getView(R.id.itemCouponsPrice);//优惠券价格
        priceView.setTextValue(item.getTicketMoney(), 18, 30,"#D0021B");
        //满多少可用
        TextView mTvFull = helper.getView(R.id.itemCouponsFull);
        mTvFull.setText("满" + item.getConditionMoney() + "可用");

        //使用，领取
        TextView mTvUseThe = helper.getView(R.id.itemCouponsUseThe);
        mTvUseThe.setText("派发优惠");
        // The bean rides on the button's tag so the shared clickListener can tell which coupon was
        // tapped. The status branches below may replace or clear that listener.
        mTvUseThe.setTag(item);
        mTvUseThe.setOnClickListener(clickListener);
        mTvUseThe.setBackgroundResource(R.drawable.coupons_gradient_button);

        //优惠券名称
        TextView mTvCouponsName = helper.getView(R.id.itemCouponsName);
        mTvCouponsName.setText(item.getTicketName());

        //已使用，已失效
        ImageView mIvoutImageView = helper.getView(R.id.itemCouponsOutImageView);

        //优惠券描述
        TextView mTvTime = helper.getView(R.id.itemCouponsTime);
        mTvTime.setText(item.getDescribe());

        //优惠券日期
        TextView mTvPartial = helper.getView(R.id.itemCouponsPartial);
        mTvPartial.setText(item.getValidStartTime() + "-" + item.getValidEndTime());

        // Reset here because the status-1 user branch hides the button and shows the image, and a
        // recycled row may still be in that state.
        mTvUseThe.setVisibility(View.VISIBLE);
        mIvoutImageView.setVisibility(View.GONE);

        if (type == 1) {
            if (item.getTicketStatus() == 1) {//已领取完
                mTvUseThe.setOnClickListener(null);
                mTvUseThe.setText("派发完");
                mTvUseThe.setBackgroundResource(R.drawable.coupons_gray_button);
            }
        } else {
            // In user mode, a status outside 1, 2 and 3 keeps the default dispatch text and the
            // shared click listener set above.
            if (item.getUserTicketStatus() == 1) {
                mTvUseThe.setOnClickListener(null);
                mTvUseThe.setText("已领完");
                mTvUseThe.setBackgroundResource(R.drawable.coupons_gray_button);
                mTvUseThe.setVisibility(View.GONE);
                mIvoutImageView.setVisibility(View.VISIBLE);
            } else if (item.getUserTicketStatus() == 2) {//未使用
                // The lambda reads couponBackListener and helper.getAdapterPosition() at tap time.
                // A listener registered after binding therefore still receives the event.
                mTvUseThe.setOnClickListener(v -> {
                    if (couponBackListener != null) {
                        couponBackListener.onCouponBack(item, helper.getAdapterPosition(), 1);
                    }
                });
                mTvUseThe.setText("去使用");
            } else if (item.getUserTicketStatus() == 3) {
                mTvUseThe.setOnClickListener(v -> {
                    if (couponBackListener != null) {
                        couponBackListener.onCouponBack(item, helper.getAdapterPosition(), 2);
                    }
                });
                mTvUseThe.setText("立即领取");
            }
        }
    }

    /**
     * Registers the OnCouponBackListener used by the user-mode buttons, not the click listener
     * passed to the constructor.
     */
    public void setOnItemClickListener(OnCouponBackListener couponBackListener) {
        this.couponBackListener = couponBackListener;
    }

    public interface OnCouponBackListener {
        void onCouponBack(LiveAnchorCouponBean data, int position, int Tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveAnchorCouponBean data) {
        addCoupon(helper, data);
    }
}
