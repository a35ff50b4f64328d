/*
 * Feeds a list of main-business categories to a ListView or GridView, one TextView per category
 * showing its name. The row at selectedPosition has its TextView marked selected, so the layout's
 * selected state can style it. The caller picks that row with setSelected.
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
import qiso.czc.model.cn.SupplierListBusiness;

/**
 * 主营类目列表，选中的一项标出
 */
public class SupplierBusinessAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    private final List<SupplierListBusiness> categories;
    /**
     * -1 matches no row, so nothing is marked until setSelected is called.
     */
    private int selectedPosition = -1;

    public SupplierBusinessAdapter(Context context, int layoutResId, List<SupplierListBusiness> categories) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.categories = categories;
    }

    /**
     * Only stores the index; the mark shows on the next getView, so the caller refreshes the list
     * (for example with notifyDataSetChanged) after calling this.
     */
    public void setSelected(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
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
        name.setText(categories.get(position).categoryName);
        name.setSelected(position == selectedPosition);
        return convertView;
    }
}
