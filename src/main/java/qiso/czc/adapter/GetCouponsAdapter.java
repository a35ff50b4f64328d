/*
 * Renders each Cart.Ticket of a recycler list as a coupon card showing its name, amount,
 * minimum-order condition, usage note and validity dates. The card's background is chosen from the
 * ticket's use status, expiry and type. The base adapter supplies the holder and the
 * item_get_coupons_list layout. convert runs per row and ends by wiring a CouponClickListener with
 * the ticket, its end time and its user ticket id.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.customview.widget.CustomProgressBar;
import qiso.czc.model.cn.Cart;
import qiso.czc.utils.common.DateDiffUtils;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NumberUtils;

public class GetCouponsAdapter extends BaseRecyclerAdapter<Cart.Ticket> {


    /**
     * The same list instance handed to the base adapter, public so other classes can reach the row
     * data.
     */
    public List<Cart.Ticket> datas;

    public GetCouponsAdapter(Context context, List<Cart.Ticket> data) {
        super(context, R.layout.item_get_coupons_list, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Cart.Ticket data) {

        String orderCondition = NumberUtils.formatDecimalString(data.conditionMoney);
        String ticketName = data.ticketName;
        String ticketMoney = data.ticketMoney;
        String useKnow = data.useKnow;
        int ticketType = data.ticketType;
        String validStartTime = data.validStartTime;
        String validEndTime = data.validEndTime;
        String uuid = data.userTicketId;


        final CustomProgressBar mProgressBar = (CustomProgressBar) holder.getView(R.id.progressBar);
        LinearLayout couponsreductionll = (LinearLayout) holder.getView(R.id.coupons_reduction_ll);
        Button use_btn = (Button) holder.getView(R.id.use_btn);
        DebugLog.logError("gfrtgttyryttyyryrtty",ticketType);
        DebugLog.logError("dsaddsadssdsadds",ticketMoney);
        DebugLog.logError("Dsasddfffsaafffsdsadds",data);
        DebugLog.logError("Dsasddsaasdsdsdssadds",validStartTime);

        // The use button is hidden for every ticket, whatever its status or type.
        use_btn.setVisibility(View.INVISIBLE);

        holder.setText(R.id.name_tv,ticketName);



        holder.setText(R.id.money_num_tv, ticketMoney);
        // If orderCondition comes out as "100", the text reads "满100元使用".
        holder.setText(R.id.explain_tv, "满" + orderCondition + "元使用");
        holder.setText(R.id.note_tv, useKnow + " 可叠加使用");
        // Splitting on a space keeps only the part before the first space of each time string; a
        // string with no space is shown whole.
        holder.setText(R.id.date_tv, "有效期：" + validStartTime.split(" ")[0] + "至" + validEndTime.split(" ")[0]);

        // Only unused tickets that have not yet expired get the highlighted style
        if (!data.ticketUseStatus.equals("0") || DateDiffUtils.diff(validEndTime, data.systemDate) <= 0){

            mProgressBar.setVisibility(View.GONE);
            couponsreductionll.setBackgroundResource(R.mipmap.cash_background);
            }else if (ticketType == 1) {
            mProgressBar.setVisibility(View.GONE);

            couponsreductionll.setBackgroundResource(R.mipmap.item_coupons_list_top);
            mProgressBar.setProgressDescColor(context.getResources().getColor(com.cn.frame.R.color.color_FF3460));
            mProgressBar.setProgressBgColor(context.getResources().getColor(com.cn.frame.R.color.color_FFDEDE));
            mProgressBar.setProgressColor(context.getResources().getColor(com.cn.frame.R.color.color_F9C4C4));

            holder.setTextColor(R.id.name_tv,context.getResources().getColor(R.color.product_black));


            holder.setTextColor(R.id.explain_tv,context.getResources().getColor(com.cn.frame.R.color.color_FF3460));
        }
        else if (ticketType == 2)
        {

            // Type 2, like any other type, gets the same plain cash background and hidden bar as a
            // used or expired ticket.
            couponsreductionll.setBackgroundResource(R.mipmap.cash_background);
            mProgressBar.setVisibility(View.GONE);
        }
        else
        {
            mProgressBar.setVisibility(View.GONE);
            couponsreductionll.setBackgroundResource(R.mipmap.cash_background);
        }




        // Bound on every convert so a tap on the card refers to this row's ticket, end time and
        // user ticket id.
        holder.setOnClickListener(R.id.coupons_reduction_all,new CouponClickListener(this, data, validEndTime, uuid));

    }

}
