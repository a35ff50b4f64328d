/*
 * Lists first-level category names and marks one row as chosen. setSelectedPosition stores the
 * index, and getView selects the name text and shows the indicator line only on that row.
 * setSelectedPosition does not redraw anything itself, so callers refresh the list after changing
 * it.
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
import qiso.czc.model.cn.Category;

/**
 * 分类页左侧的一级分类，选中的一行标出
 */
public class CategoryListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Category> categories;
    /**
     * -1 matches no position, so at first no row is marked.
     */
    private int selectedPosition = -1;

    public CategoryListAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_hlb_home_listview, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.sideSlip_tv_item);
        View line = convertView.findViewById(R.id.sideSlip_line);
        name.setText(categories.get(position).getCategoryName());
        name.setSelected(position == selectedPosition);
        // This is set on every bind, so recycled rows drop an old indicator; GONE also frees the
        // line's space.
        line.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
