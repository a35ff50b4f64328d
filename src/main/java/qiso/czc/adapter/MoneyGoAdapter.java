/*
 * Lists refund destinations as single TextView rows built in code, one row per MoneyGo in the
 * given list.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.cn.MoneyGo;

/**
 * 退款去向: 每行 "退回{refundMethod}  ￥{refundFee}  {refundDate}"
 */
public class MoneyGoAdapter extends BaseAdapter {
    final Context context;
    final List<MoneyGo> items;

    public MoneyGoAdapter(Context context, List<MoneyGo> items) {
        this.context = context;
        this.items = items;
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
        // The cast of convertView to TextView holds because every row this adapter returns is a
        // TextView. The fields are joined without formatting, so refundFee prints in its own
        // string form and refundDate is shown exactly as stored.
        TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
        MoneyGo item = items.get(position);
        text.setText("退回" + item.refundMethod + "  ￥" + item.refundFee + "  " + item.refundDate);
        return text;
    }
}
