/*
 * Lists the supplier sort options by name, one TextView per option, and marks the option at
 * selectedPosition as selected so its layout state can highlight it. It uses the same
 * business_scopetv row view as the category list.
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
import qiso.czc.model.cn.SupplierListSort;

/**
 * 供应商排序方式列表，选中的一项标出
 */
public class SupplierSortAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    private final List<SupplierListSort> sorts;
    /**
     * -1 means no option is marked.
     */
    private int selectedPosition = -1;

    public SupplierSortAdapter(Context context, int layoutResId, List<SupplierListSort> sorts) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.sorts = sorts;
    }

    /**
     * Stores the index only; the highlight moves on the next getView, so the list needs a refresh
     * after this call.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return sorts.size();
    }

    @Override
    public Object getItem(int position) {
        return sorts.get(position);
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
        name.setText(sorts.get(position).name);
        // Every bind sets the flag, which clears it on recycled views that were selected before.
        name.setSelected(position == selectedPosition);
        return convertView;
    }
}
