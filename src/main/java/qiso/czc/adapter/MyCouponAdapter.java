/*
 * Binds coupon rows where item types 1 and 3 share one layout. convert casts each CartItem to
 * Coupon and fills the same text fields in both branches. Type 3 then greys the card and disables
 * its button according to ticketType. Type 1 picks a background by ticketType, enables the button
 * and attaches click listeners that receive this adapter and the coupon.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.MultiItemTypeAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;
import qiso.czc.customview.widget.CustomProgressBar;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Coupon;
import qiso.czc.utils.common.NumberUtils;

public class MyCouponAdapter extends MultiItemTypeAdapter<CartItem>{
    private String label;
    private String currentDate;

    /**
     * Three card images are paired by index with the three card names; the status table has four
     * entries, and its first two are the same image.
     */
    public static int cardIcons[] = new int[]{R.mipmap.orangecard, R.mipmap.redcard, R.mipmap.purplecard};
    public static String cardNames[] = new String[]{"优惠券", "现金券", "满减券"};
    public static int statusIcons[] = new int[]{R.mipmap.expired_ticket_img, R.mipmap.expired_ticket_img, R.mipmap.used_ticket_img, R.mipmap.freeze_ticket_img};

    public MyCouponAdapter(Context context, List<CartItem> datas) {
        super(context, datas);
        // Both registered types inflate the same layout, so the branches of convert differ only in
        // what they set on it; convert has no branch for any other type.
        addItemType(1, R.layout.item_get_coupons_list);
        addItemType(3, R.layout.item_get_coupons_list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CartItem item) {
        switch (item.getItemType()) {
            case 3: {
                // The cast assumes every type-3 item is a Coupon; any other class throws
                // ClassCastException here.
                Coupon coupon = (Coupon) item;
                CustomProgressBar progressBar = holder.getView(R.id.progressBar);
                LinearLayout cardBg = holder.getView(R.id.coupons_reduction_ll);
                Button buyNow = holder.getView(R.id.use_btn);

                holder.setText(R.id.name_tv, coupon.ticketName);
                holder.setText(R.id.money_num_tv, coupon.ticketMoney + "");
                holder.setText(R.id.explain_tv, "满" + coupon.conditionMoney + "元使用");
                holder.setText(R.id.note_tv, coupon.useKnow + " 可叠加使用");
                // split(" ")[0] keeps the text before the first space, dropping any time part; a
                // value without a space is shown whole.
                holder.setText(R.id.date_tv, "有效期：" + coupon.validStartTime.split(" ")[0] + "至" + coupon.validEndTime.split(" ")[0]);

                // Multiplying by 1.0f makes the division floating point, so 30 claimed of 120
                // gives 30 / 120 × 100 = 25. A zero ticketNum yields Infinity or NaN instead of an
                // exception.
                progressBar.setCurProgress(Math.round((coupon.alreadyGetNum) * 1.0f / coupon.ticketNum * 100));
                progressBar.setProgressDesc(NumberUtils.formatDecimal(((coupon.alreadyGetNum) * 1.0f / coupon.ticketNum * 100)) + "%");

                // The bar is hidden, and the card and button get greyed backgrounds.
                progressBar.setVisibility(View.GONE);
                cardBg.setBackgroundResource(R.mipmap.coupon_over);
                buyNow.setBackgroundResource(R.drawable.coupons_list_immediately_no_bg);

                ImageView im = (MyImageView) holder.getView(R.id.item_coupons_list_sing);
                im.setBackgroundResource(R.mipmap.item_coupons_list_no_sing);

                holder.setTextColor(R.id.name_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                holder.setTextColor(R.id.explain_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));

                // Both listed ticketType values label the button 已失效 (no longer valid) and disable
                // it; any other value leaves its text and enabled state as they were.
                buyNow.setVisibility(View.VISIBLE);
                //优惠券状态
                switch ((coupon.ticketType)) {
                    case 1:
                        buyNow.setBackgroundResource(R.drawable.coupons_list_immediately_no_bg);
                        buyNow.setText("已失效");
                        buyNow.setEnabled(false);
                        break;
                    case 2:
                        buyNow.setBackgroundResource(R.drawable.coupons_list_immediately_no_bg);
                        buyNow.setText("已失效");
                        buyNow.setEnabled(false);
                        break;
                }

                break;
            }
            // Same text as type 3, except that the progress label gets the 已领取 (claimed) prefix.
            case 1: {
                final Coupon coupon = (Coupon) item;
                CustomProgressBar progressBar = holder.getView(R.id.progressBar);
                LinearLayout cardBg = holder.getView(R.id.coupons_reduction_ll);
                Button buyNow = holder.getView(R.id.use_btn);

                holder.setText(R.id.name_tv, coupon.ticketName);
                holder.setText(R.id.money_num_tv, coupon.ticketMoney + "");
                holder.setText(R.id.explain_tv, "满" + coupon.conditionMoney + "元使用");
                holder.setText(R.id.note_tv, coupon.useKnow + " 可叠加使用");
                holder.setText(R.id.date_tv, "有效期：" + coupon.validStartTime.split(" ")[0] + "至" + coupon.validEndTime.split(" ")[0]);

                progressBar.setCurProgress(Math.round((coupon.alreadyGetNum) * 1.0f / coupon.ticketNum * 100));
                progressBar.setProgressDesc("已领取 " + NumberUtils.formatDecimal(((coupon.alreadyGetNum) * 1.0f / coupon.ticketNum * 100)) + "%");

                //优惠券状态
                switch ((coupon.ticketType)) {
                    // ticketType 1 uses the top-card background and red text colours; 2 and every
                    // other value share the cash background, and all three hide the bar.
                    case 1:
                        progressBar.setVisibility(View.GONE);
                        cardBg.setBackgroundResource(R.mipmap.item_coupons_list_top);
                        progressBar.setProgressDescColor(context.getResources().getColor(com.cn.frame.R.color.color_FF3460));
                        progressBar.setProgressBgColor(context.getResources().getColor(com.cn.frame.R.color.color_FFDEDE));
                        progressBar.setProgressColor(context.getResources().getColor(com.cn.frame.R.color.color_F9C4C4));
                        holder.setTextColor(R.id.name_tv, context.getResources().getColor(R.color.product_black));
                        holder.setTextColor(R.id.explain_tv, context.getResources().getColor(com.cn.frame.R.color.color_FF3460));
                        break;
                    case 2:
                        progressBar.setVisibility(View.GONE);
                        cardBg.setBackgroundResource(R.mipmap.cash_background);
                        break;
                    default:
                        progressBar.setVisibility(View.GONE);
                        cardBg.setBackgroundResource(R.mipmap.cash_background);
                        break;
                }


                // Enabled and shown on every bind, so the button's state does not depend on what
                // was last set on this view.
                buyNow.setEnabled(true);
                buyNow.setVisibility(View.VISIBLE);
                // The button and the whole card get separate listeners, each built with this
                // adapter and the coupon from this bind.
                holder.setOnClickListener(R.id.use_btn, new UseCouponClickListener(this, coupon));
                holder.setOnClickListener(R.id.coupons_reduction_all, new CouponCardClickListener(this, coupon));

                break;
            }
        }
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
