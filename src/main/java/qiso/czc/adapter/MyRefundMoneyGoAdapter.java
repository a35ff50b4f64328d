/*
 * Shows the three fixed refund stages as rows and needs no data from the caller.
 */
package qiso.czc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

/**
 * 钱款去向的流程: 退款经过的几步
 */
public class MyRefundMoneyGoAdapter extends BaseAdapter {

    static final String[] STEPS = new String[]{"卖家同意退款", "平台处理退款", "退款到账"};

    @Override
    public int getCount() {
        return STEPS.length;
    }

    @Override
    public Object getItem(int position) {
        return STEPS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context comes from the parent because the adapter keeps none, and the logistics row
        // layout is borrowed. The time view is cleared on every bind since the stages carry no
        // time, which also blanks any reused row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.logistics_context)).setText(STEPS[position]);
        ((TextView) convertView.findViewById(R.id.logistics_time)).setText("");
        return convertView;
    }
}
