/*
 * Binds home-page coupons. Each row shows the face value, the minimum order amount, the validity
 * dates and a draw button whose label and enabled state follow the user's status for that coupon.
 * For a drawable coupon the button does not claim it itself; it broadcasts the row's position so
 * that a receiver elsewhere handles the claim.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Home_CouponData;
import qiso.czc.utils.common.NumberUtils;

/**
 * 首页领券: 面额、使用条件、期限; "立即领取" (状态 "1") 发广播 HomeFragment_Discount_CouponActivity
 * {intext, position}, "2" 已领取, 其他已领完
 */
public class HomeCouponAdapter extends BaseAdapter {
    final Context context;
    final int layoutId;
    final List<Home_CouponData.ReturnContextBean> coupons;

    public HomeCouponAdapter(Context context, int layoutId, List<Home_CouponData.ReturnContextBean> coupons) {
        this.context = context;
        this.layoutId = layoutId;
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        // A face value that is not a number is parsed as zero before NumberUtils formats it.
        Home_CouponData.ReturnContextBean coupon = coupons.get(position);
        ((TextView) convertView.findViewById(R.id.money)).setText(NumberUtils.formatDecimal(NumberUtils.parseDoubleOrZero(coupon.ticketMoney)));
        ((TextView) convertView.findViewById(R.id.condition)).setText("订单满" + coupon.conditionMoney + "元使用");
        ((TextView) convertView.findViewById(R.id.userTime)).setText("使用期限 " + coupon.validStartTime + " 至 " + coupon.validEndTime);
        TextView drawButton = (TextView) convertView.findViewById(R.id.btn_draw);
        String status = coupon.getTicketUserGetStatus();
        // The status is compared as a string. A null or unknown status, like anything other than
        // "1" or "2", shows the all-taken label.
        if ("1".equals(status)) {
            drawButton.setText("立即领取");
            drawButton.setEnabled(true);
            // position is final so the listener sends the index this row was bound for; a recycled
            // row gets a new listener on its next bind.
            drawButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("HomeFragment_Discount_CouponActivity");
                    intent.putExtra("intext", true);
                    intent.putExtra("position", position);
                    context.sendBroadcast(intent);
                }
            });
        } else {
            drawButton.setText("2".equals(status) ? "已领取" : "已领完");
            drawButton.setEnabled(false);
            // The listener is cleared and the button disabled so a recycled row that showed a
            // drawable coupon cannot still send the broadcast.
            drawButton.setOnClickListener(null);
        }
        return convertView;
    }
}
