/*
 * Grid adapter that turns each top-up item into a TextView. Regular items show their formatted
 * amount with 元, and the item flagged isOrther shows 其他金额. The cell at selectedPosition is drawn
 * pink.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.cn.MoneyTopup;
import qiso.czc.utils.common.NumberUtils;

/**
 * 充值金额格子: 活动档位加最后一格"其他金额" (otherMoneyStatus "1" 时可选), 选中的一格高亮
 */
class TopupMoneyAdapter extends BaseAdapter {
    final Context context;
    final List<MoneyTopup.MoneyItem> items;
    /**
     * The 其他金额 cell is enabled only when this equals "1". While it is null or anything else, that
     * cell is disabled.
     */
    String otherMoneyStatus;
    /**
     * -1 means no cell is highlighted.
     */
    int selectedPosition = -1;

    TopupMoneyAdapter(Context context, List<MoneyTopup.MoneyItem> items) {
        this.context = context;
        this.items = items;
    }

    void setOtherMoneyStatus(String otherMoneyStatus) {
        this.otherMoneyStatus = otherMoneyStatus;
    }

    /**
     * This does not redraw the grid, so the caller must notify the adapter afterwards.
     */
    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused views are cast straight to TextView, which holds because getView only ever
        // creates TextViews.
        TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
        MoneyTopup.MoneyItem item = items.get(position);
        if (item.isOrther) {
            text.setText("其他金额");
            // Text, enabled state and colour are set on every call so a reused view keeps nothing
            // from its earlier item.
            text.setEnabled("1".equals(otherMoneyStatus));
        } else {
            text.setText(NumberUtils.formatNumber(item.money) + "元");
            text.setEnabled(true);
        }
        // For example, with selectedPosition 2 the third cell is #F65698 and the rest are #333333.
        text.setTextColor(position == selectedPosition ? Color.parseColor("#F65698") : Color.parseColor("#333333"));
        return text;
    }
}
