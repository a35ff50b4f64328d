/*
 * Binds each platform coupon bean to an item_get_coupons_list row through BaseRecyclerAdapter's
 * convert callback. Each call fills the name, discount amount, minimum-spend text, remark,
 * validity range and selected state. It then picks the row's background, and sometimes its
 * colours, from the bean's activityType string.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.NewMyOrder;
import qiso.czc.utils.common.DebugLog;

/**
 * 优惠券列表
 */
public class CouponsAdapter extends BaseRecyclerAdapter<NewMyOrder.PlatformTickerBean> {

    int selectedIndex = 0;

    public CouponsAdapter(Context context, List<NewMyOrder.PlatformTickerBean> couponsList) {
        super(context, R.layout.item_get_coupons_list, couponsList);
    }


    @Override
    protected void convert(BaseViewHolder holder, NewMyOrder.PlatformTickerBean bean) {
        // On every bind the pay-mode icon is shown and the progress bar hidden. The use button is
        // set INVISIBLE, which, unlike GONE, keeps its space in the layout.
        holder.setVisible(R.id.order_pay_mode_bt, true);
        holder.setVisible(R.id.progressBar, false);
        ((Button) holder.getView(R.id.use_btn)).setVisibility(View.INVISIBLE);
        LinearLayout coupons_reduction_ll = (LinearLayout) holder.getView(R.id.coupons_reduction_ll);

        holder.setText(R.id.name_tv, bean.activityName);
        holder.setText(R.id.money_num_tv, bean.discountMoney);
        // conditionMoney is the minimum spend; with conditionMoney 100 the text reads 满100元使用.
        holder.setText(R.id.explain_tv, "满" + bean.conditionMoney + "元使用");
        holder.setText(R.id.note_tv, bean.remark+" 可叠加使用");
        // Only the text before the first space of each time is kept, so a start of "A B" and an
        // end of "C D" show as 有效期：A-C; startTime and endTime must both be non-null.
        holder.setText(R.id.date_tv, "有效期：" + bean.startTime.split(" ")[0] + "-" + bean.endTime.split(" ")[0]);
        ((ImageView) holder.getView(R.id.order_pay_mode_bt)).setSelected(bean.selectedFlag);

        DebugLog.logError("asdsdsdaasdadsasdsd", bean.selectedFlag);
        // activityType must be non-null. Type 1 gets the coupon list artwork with explicit text
        // colours, type 2 the cash background, and any other value the reduction background.
        if (bean.activityType.equals("1")) {
            if (bean.activityType.equals("3")) {
                coupons_reduction_ll.setBackgroundResource(R.mipmap.coupon_over);
                holder.setTextColor(R.id.money_num_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                holder.setTextColor(R.id.money_unit_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                holder.setTextColor(R.id.name_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                holder.setTextColor(R.id.explain_tv, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
            } else {
                coupons_reduction_ll.setBackgroundResource(R.mipmap.item_coupons_list_top);
                holder.setTextColor(R.id.name_tv, context.getResources().getColor(R.color.product_black));
                holder.setTextColor(R.id.explain_tv, context.getResources().getColor(com.cn.frame.R.color.color_FF3460));
            }

        } else if (bean.activityType.equals("2")) {
            // These branches change only the background, so text colours stay as the layout or an
            // earlier bind of the recycled holder left them.
            coupons_reduction_ll.setBackgroundResource(R.mipmap.cash_background);
        } else {
            coupons_reduction_ll.setBackgroundResource(R.mipmap.reduction_of_background);
        }
    }


}
