/*
 * Lists items as plain text rows showing each map's "text" entry, with the row at selectedPosition
 * colored pink and the others dark gray.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * 单选列表: 每项是 {"text", "id"}, 选中的一项高亮
 */
public class OrdersCategoryAdapter extends BaseAdapter {
    final Context context;
    final List<Map<String, String>> items;
    /**
     * -1 highlights no row. setSelectedPosition only stores the value, so the caller must notify
     * the adapter for the colors to change.
     */
    int selectedPosition = -1;

    /**
     * Takes a raw List. Its elements must be Map<String, String>, or getView fails when it reads
     * them.
     */
    public OrdersCategoryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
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
        // A recycled view is reused as the TextView made here. Its color is reset on every call,
        // so an old highlight never sticks.
        TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
        text.setText(items.get(position).get("text"));
        text.setTextColor(position == selectedPosition ? Color.parseColor("#F65698") : Color.parseColor("#333333"));
        return text;
    }
}
