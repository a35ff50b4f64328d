/*
 * Binds the quality names from a NewGoodsData list into rows of the layout given to the
 * constructor, and marks one position as selected.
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
import qiso.czc.model.cn.NewGoodsData;

/**
 * 品质筛选列表，选中的一项标出
 */
public class QualityListAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    private final List<NewGoodsData> qualities;
    /**
     * -1 selects no row, and so does any position outside the list.
     */
    private int selectedPosition = -1;

    public QualityListAdapter(Context context, int layoutResId, List<NewGoodsData> qualities) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.qualities = qualities;
    }

    /**
     * Only stores the position; the highlight changes when rows are bound again, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return qualities.size();
    }

    @Override
    public Object getItem(int position) {
        return qualities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.business_scopetv);
        name.setText(qualities.get(position).qualityName);
        // Set on every bind, so a recycled row that was selected is cleared when it shows another
        // position.
        name.setSelected(position == selectedPosition);
        return convertView;
    }
}
