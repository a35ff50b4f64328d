/*
 * Lists cash coupons for multi-select in the logistics row layout. One text shows the amount and
 * the other shows a tick when the Cash item reports itself selected. The selection lives on each
 * Cash object, so whatever toggles it must refresh this adapter to redraw.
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
 * 现金券多选列表: 每张券显示金额, 选中的打勾
 */
public class CouponCheckAdapter extends BaseAdapter {
    final Context context;
    final List<Cash> cashes;

    public CouponCheckAdapter(Context context, List<Cash> cashes) {
        this.context = context;
        this.cashes = cashes;
    }

    @Override
    public int getCount() {
        return cashes.size();
    }

    @Override
    public Object getItem(int position) {
        return cashes.get(position);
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
        Cash cash = cashes.get(position);
        ((TextView) convertView.findViewById(R.id.logistics_context)).setText("现金券 ￥" + cash.getDisMoney());
        ((TextView) convertView.findViewById(R.id.logistics_time)).setText(cash.isSelect() ? "✓ 已选" : "");
        return convertView;
    }
}
