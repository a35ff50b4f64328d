/*
 * Shows each logistics entry as one item_logistics row, filling its context and time text views.
 * The constructor keeps the caller's list itself, so the row count and row order follow that list,
 * and a caller that changes it must refresh the adapter.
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
import qiso.czc.model.cn.MyLogistcsInformation;

/**
 * 物流动态列表, 最新的在前(按服务器给的顺序)
 */
public class LogisticsAdapter extends BaseAdapter {
    final Context context;
    final List<MyLogistcsInformation.Logistics> logistics;

    public LogisticsAdapter(Context context, List<MyLogistcsInformation.Logistics> logistics) {
        this.context = context;
        this.logistics = logistics;
    }

    @Override
    public int getCount() {
        return logistics.size();
    }

    @Override
    public Object getItem(int position) {
        return logistics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled row is reused as it is. Both text views are set on every bind, so no text from
     * the entry the row held before stays visible.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false);
        }
        MyLogistcsInformation.Logistics item = logistics.get(position);
        ((TextView) convertView.findViewById(R.id.logistics_context)).setText(item.context);
        ((TextView) convertView.findViewById(R.id.logistics_time)).setText(item.time);
        return convertView;
    }
}
