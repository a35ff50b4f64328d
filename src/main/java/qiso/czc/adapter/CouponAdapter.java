/*
 * Binds coupon campaign items into a recycler list row through the BaseRecyclerAdapter convert
 * hook. convert fills the text fields first and draws a claimed-percentage progress bar.
 * ticketType then picks the row's background and colour scheme. Last, ticketUserGetStatus sets the
 * claim button's label, background and enabled state. Tapping the row area opens
 * CouponAllDetailsClickListener and tapping the button runs CouponUseClickListener; both are given
 * this adapter and the bound item.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.customview.widget.CustomProgressBar;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.utils.common.NumberUtils;

public class CouponAdapter extends BaseRecyclerAdapter<Campaign_Act_lb> {
    /**
     * The image array and the name array have the same length, so the same index can be used for a
     * card image and its type name.
     */
    public static int[] cardImages = {R.mipmap.orangecard, R.mipmap.redcard, R.mipmap.purplecard};
    public static String[] cardTypeNames = {"优惠券", "现金券", "满减券"};
    Set<Integer> selectedIds = new HashSet<>();
    public CouponAdapter(Context context, List<Campaign_Act_lb> datas) {
        super(context, R.layout.item_get_coupons_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Campaign_Act_lb item) {
        CustomProgressBar progressBar = (CustomProgressBar) helper.getView(R.id.progressBar);
        LinearLayout top_rl = (LinearLayout) helper.getView(R.id.coupons_reduction_ll);
        ImageView sign_img = (MyImageView) helper.getView(R.id.item_coupons_list_sing);
        Button btn = (Button) helper.getView(R.id.use_btn);
        helper.setText(R.id.name_tv, item.ticketName);
        helper.setText(R.id.money_num_tv, item.ticketMoney);
        helper.setText(R.id.explain_tv, "满" + item.conditionMoney + "元使用");
        helper.setText(R.id.note_tv, item.useKnow + " 可叠加使用");
        // split(" ")[0] keeps only the text before the first space, so a date-time value shows as
        // its date part alone.
        helper.setText(R.id.date_tv, "有效期：" + item.validStartTime.split(" ")[0] + "至" + item.validEndTime.split(" ")[0]);
        // The progress is the claimed share as a percentage, computed in float: 3 claimed of 8
        // gives 0.375 * 100 = 37.5, which rounds to 38. A ticketNum of 0 makes the float division
        // yield Infinity, or NaN when both values are 0, which Math.round turns into
        // Integer.MAX_VALUE or 0.
        progressBar.setCurProgress(Math.round((float) item.alreadyGetNum * 1.0f / (float) item.ticketNum * 100.0f));
        // The label uses the same ratio as the bar, but it is unrounded and formatted by
        // NumberUtils, so 3 of 8 gives the text for 37.5 followed by "%".
        progressBar.setProgressDesc(NumberUtils.formatDecimal((float) item.alreadyGetNum * 1.0f / (float) item.ticketNum * 100) + "%");
        // The equals calls are made on the item's fields, so ticketType and ticketUserGetStatus
        // must be non-null or binding throws.
        if (item.ticketType.equals("1")) {
            progressBar.setVisibility(View.VISIBLE);
            // Status "3" (fully claimed) greys out the amount, the name, the condition text and
            // the bar. The else branch restores the red scheme, which matters because rows are
            // recycled between items.
            if (item.ticketUserGetStatus.equals("3")) {
                //已领完
                top_rl.setBackgroundResource(R.mipmap.coupon_over);
                helper.setTextColor(R.id.money_num_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                progressBar.setProgressDescColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white));
                progressBar.setProgressBgColor(context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                progressBar.setProgressColor(context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                helper.setTextColor(R.id.money_unit_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                helper.setTextColor(R.id.name_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                helper.setTextColor(R.id.explain_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
            } else {
                top_rl.setBackgroundResource(R.mipmap.item_coupons_list_top);
                progressBar.setProgressDescColor(context.getResources().getColor(com.cn.frame.R.color.color_FF3460));
                progressBar.setProgressBgColor(context.getResources().getColor(com.cn.frame.R.color.color_FFDEDE));
                progressBar.setProgressColor(context.getResources().getColor(com.cn.frame.R.color.color_F9C4C4));
                helper.setTextColor(R.id.name_tv, context.getResources().getColor(R.color.product_black));
                helper.setTextColor(R.id.explain_tv, context.getResources().getColor(com.cn.frame.R.color.color_FF3460));
            }
        } else if (item.ticketType.equals("2")) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgressDescColor(context.getResources().getColor(com.cn.frame.R.color.color_FF3460));
            progressBar.setProgressBgColor(context.getResources().getColor(com.cn.frame.R.color.color_FFDEDE));
            progressBar.setProgressColor(context.getResources().getColor(com.cn.frame.R.color.color_F9C4C4));
            top_rl.setBackgroundResource(R.mipmap.cash_background);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            top_rl.setBackgroundResource(R.mipmap.item_coupons_list_top);
        }
        helper.setOnClickListener(R.id.coupons_reduction_all, new CouponAllDetailsClickListener(this, item));
        // The button state depends only on ticketUserGetStatus. "3" disables it and shows the
        // fully-claimed label, "2" offers use, and any other value offers to claim.
        if (item.ticketUserGetStatus.equals("3")) {
            btn.setBackgroundResource(R.drawable.coupons_list_immediately_no_bg);
            sign_img.setBackgroundResource(R.mipmap.item_coupons_list_no_sing);
            btn.setText("已领完");
            btn.setEnabled(false);
        } else if (item.ticketUserGetStatus.equals("2")) {
            btn.setBackgroundResource(R.drawable.coupons_list_immediately_bg);
            btn.setText("去使用");
            sign_img.setBackgroundResource(R.mipmap.item_coupons_list_sing);
            btn.setEnabled(true);
        } else {
            btn.setBackgroundResource(R.drawable.coupons_list_immediately_bg);
            btn.setText("立即领取");
            sign_img.setBackgroundResource(R.mipmap.item_coupons_list_sing);
            btn.setEnabled(true);
        }
        // The use listener is rebuilt on every bind, so it always refers to the item currently
        // shown in the recycled row.
        helper.setOnClickListener(R.id.use_btn, new CouponUseClickListener(this, item));
    }

}
