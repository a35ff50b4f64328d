/*
 * Lists coupons for a single choice in the logistics row layout, each with its face value and
 * minimum spend, e.g. "优惠券 ￥10  满100元可用". The chosen index is kept in the adapter rather than on
 * the Cash items, so at most one row carries the tick.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Cash;

/**
 * 优惠券单选列表: 显示面额和使用门槛, 选中的一张打勾
 */
public class CouponSelectAdapter extends BaseAdapter {
    final Context context;
    final List<Cash> coupons;
    /**
     * -1 means nothing is chosen; setSelectedPosition does not redraw, so callers refresh
     * afterwards.
     */
    int selectedPosition = -1;

    public CouponSelectAdapter(Context context, List<Cash> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false);
        }
        Cash coupon = coupons.get(position);
        ((TextView) convertView.findViewById(R.id.logistics_context)).setText("优惠券 ￥" + coupon.getCouponMoney() + "  满" + coupon.getPriceLimit() + "元可用");
        ((TextView) convertView.findViewById(R.id.logistics_time)).setText(position == selectedPosition ? "✓ 已选" : "");
        return convertView;
    }
}
