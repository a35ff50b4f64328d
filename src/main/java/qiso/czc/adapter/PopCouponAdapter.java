/*
 * Fills the coupon popup list from Campaign_Act_lb entries. Each row shows the amount, the usage
 * condition, the validity period, and a draw button whose text and background depend on the
 * ticket's status. The holder caches the four child views in the view's tag. Each bind attaches a
 * CouponDrawClickListener carrying the status and position, and that listener only acts when the
 * status is "1".
 */
package qiso.czc.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.utils.common.NumberUtils;

public class PopCouponAdapter extends BaseAdapter {
	Context context;
	private List<Campaign_Act_lb> couponList;

	public PopCouponAdapter(Context mContext, List<Campaign_Act_lb> couponList) {
		this.context = mContext;
		this.couponList = couponList;

	}

	public static class CouponViewHolder {
		public TextView moneyText;
		public TextView conditionText;
		public TextView timeText;
		public TextView drawButton;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return couponList == null ? 0 : couponList.size();
	}

	@Override
	public Object getItem(int position) {
		return couponList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CouponViewHolder couponViewHolder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_pop_coupon, null);
			couponViewHolder = new CouponViewHolder();
			couponViewHolder.moneyText = (TextView) convertView.findViewById(R.id.money);
			couponViewHolder.conditionText = (TextView) convertView.findViewById(R.id.condition);
			couponViewHolder.timeText = (TextView) convertView.findViewById(R.id.userTime);
			couponViewHolder.drawButton = (TextView) convertView.findViewById(R.id.btn_draw);

			convertView.setTag(couponViewHolder);

		} else {
			couponViewHolder = (CouponViewHolder) convertView.getTag();
		}
		// 优惠券面额
		String ticketMoney = couponList.get(position).getTicketMoney();
		// A null or empty amount shows "0.00". Any other value goes through
		// NumberUtils.parseDoubleOrZero and then formatDecimal.
		if (ticketMoney != null && !ticketMoney.equals("")) {
			couponViewHolder.moneyText.setText(NumberUtils.formatDecimal(NumberUtils.parseDoubleOrZero(ticketMoney)));
		} else {
			couponViewHolder.moneyText.setText("0.00");
		}

		StringBuffer mStringBuffer = new StringBuffer();
		// 优惠券条件
		String str1 = "订单满" + couponList.get(position).getConditionMoney() + "元使用";

		// Status "2" appends "(含邮费)"; for example, a condition money of 100 gives
		// "订单满100元使用(含邮费)".
		if (couponList.get(position).getFreeExpressStatus().equals("2")) {

			mStringBuffer.append(str1 + "(含邮费)");
		} else {
			mStringBuffer.append(str1);
		}



		// 优惠券开始和结束时间
		String str2 = couponList.get(position).getValidStartTime();
		String str3 = couponList.get(position).getValidEndTime();


		couponViewHolder.conditionText.setText(mStringBuffer.toString());

		// Only the first 10 characters of each time are shown, so a "yyyy-MM-dd HH:mm:ss" value
		// keeps its date part. A string shorter than 10 characters throws
		// StringIndexOutOfBoundsException.
		couponViewHolder.timeText.setText("使用期限 "+str2.substring(0, 10) + " 至 " + str3.substring(0, 10));
		String status = couponList.get(position).getTicketUserGetStatus();

		// "1" gets the product background and "立即领取", and "2" gets "已领取" on gray. Any other
		// status, including an empty one, shows "已领完" on gray with gray text.
		if (status.equals("1")) {

			couponViewHolder.drawButton.setBackgroundResource(R.drawable.textview_background_radius_product);
			couponViewHolder.drawButton.setText("立即领取");

		} else if (status.equals("2")) {

			couponViewHolder.drawButton.setText("已领取");
			couponViewHolder.drawButton.setBackgroundResource(R.drawable.textview_background_radius_gray);
		} else {
			couponViewHolder.drawButton.setText("已领完");
			couponViewHolder.drawButton.setTextColor(context.getResources().getColor(R.color.gray));
			couponViewHolder.drawButton.setBackgroundResource(R.drawable.textview_background_radius_gray);
		}

		// The status read above is passed along, so only a "1" row's click sends a broadcast.
		couponViewHolder.drawButton.setOnClickListener(new CouponDrawClickListener(this, status, position));

		return convertView;
	}

}
