/*
 * Binds an order's coupon entries into rows of item_get_coupons_list. For each entry, convert
 * shows the selection indicator and hides the progress bar and use button. It then fills name,
 * amount, threshold, remark and validity text, and picks the row background and text colors from
 * activityType.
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

/**  优惠券列表
 */
public class CouponListAdapter2 extends BaseRecyclerAdapter<NewMyOrder.CompanyInfoDTOBean.TickerListBean> {
    public static int[] cardIcons={R.mipmap.orangecard,R.mipmap.redcard,R.mipmap.purplecard};
    public static String[] cardTypeNames={ "优惠券","现金券","满减券"};
    int cardIndex=0;

    public CouponListAdapter2(Context context, List<NewMyOrder.CompanyInfoDTOBean.TickerListBean> datas) {
        super(context, R.layout.item_get_coupons_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewMyOrder.CompanyInfoDTOBean.TickerListBean entity) {
        holder.setVisible(R.id.order_pay_mode_bt, true);
        holder.setVisible(R.id.progressBar,false);
        Button use_btn = holder.getView(R.id.use_btn);
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift.
        use_btn.setVisibility(View.INVISIBLE);
        LinearLayout coupons_reduction_ll = holder.getView(R.id.coupons_reduction_ll);


        holder.setText(R.id.name_tv,entity.activityName);
        holder.setText(R.id.money_num_tv,entity.discountMoney);
        // Threshold text is built as "满" + conditionMoney + "元使用", so conditionMoney "100" shows
        // as "满100元使用".
        holder.setText(R.id.explain_tv,"满"+entity.conditionMoney+"元使用");
        holder.setText(R.id.note_tv,entity.remark+" 可叠加使用");
        // split(" ")[0] keeps only the text before the first space, so a timestamp with a time
        // part shows just its date part, and a value with no space is shown whole.
        holder.setText(R.id.date_tv,"有效期："+entity.startTime.split(" ")[0]+"至"+entity.endTime.split(" ")[0]);
        ImageView imageView=holder.getView(R.id.order_pay_mode_bt);

        // The indicator's selected state follows entity.selectedFlag, so the checked look matches
        // the coupon's selection on every bind.
        imageView.setSelected(entity.selectedFlag);
        DebugLog.logError("asdsdsdaasdadsasdsd",entity.selectedFlag);
        // activityType picks the look: "1" takes the normal coupon top with black name and pink
        // threshold text, "2" the cash background, and any other value the full-reduction
        // background.
        if (entity.activityType.equals("1")){//优惠券
            if (entity.activityType.equals("3")){//失效
                coupons_reduction_ll.setBackgroundResource(R.mipmap.coupon_over);
                holder.setTextColor(R.id.money_num_tv,context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                holder.setTextColor(R.id.money_unit_tv,context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                holder.setTextColor(R.id.name_tv,context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                holder.setTextColor(R.id.explain_tv,context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
            }else{//正常
                coupons_reduction_ll.setBackgroundResource(R.mipmap.item_coupons_list_top);
                holder.setTextColor(R.id.name_tv,context.getResources().getColor(R.color.product_black));
                holder.setTextColor(R.id.explain_tv,context.getResources().getColor(com.cn.frame.R.color.color_FF3460));
            }
        }else if (entity.activityType.equals("2")){//现金券
            // Cash coupons only change the background; text colors are left as the layout or an
            // earlier bind set them.
            coupons_reduction_ll.setBackgroundResource(R.mipmap.cash_background);
        }else{//满减券
            coupons_reduction_ll.setBackgroundResource(R.mipmap.reduction_of_background);
        }
    }
}
