/*
 * A BaseAdapter over a list of categories for a grid. Each cell shows one category name in grey
 * with its separator hidden, and each item id is its position.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.cn.Category;

/**
 * 侧边栏频道表格：每格一个频道名（CategoryAdapter 的 GridView 版本，无选中项）。
 */
class SideslipCategoryAdapter extends BaseAdapter {
    final Context context;
    final List<Category> categories;

    SideslipCategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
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
        // Ids are positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as is; inflating with attachToRoot false leaves attaching
            // to the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_hlb_home_listview, parent, false);
        }
        TextView tvItem = (TextView) convertView.findViewById(R.id.sideSlip_tv_item);
        View line = convertView.findViewById(R.id.sideSlip_line);
        tvItem.setText(categories.get(position).getCategoryName());
        // The separator and colour are set on every call, so recycled cells look the same as new
        // ones.
        line.setVisibility(View.GONE);
        tvItem.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
        return convertView;
    }
}
