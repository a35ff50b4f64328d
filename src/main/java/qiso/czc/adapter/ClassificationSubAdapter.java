/*
 * Feeds a list view with second-level classification entries, one row per entry. getView inflates
 * a row once and then reuses it through its ViewHolder tag, shows the entry's category name, and
 * attaches a ClassificationItemClickListener built from this adapter and the entry's category id.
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
import qiso.czc.model.cn.Classification;

public class ClassificationSubAdapter extends BaseAdapter {

    public static class ViewHolder {
        public TextView textView;
    }

    private List<Classification.Classification2> items;

    Context context;
    public int flag;

    public ClassificationSubAdapter(Context context, List<Classification.Classification2> items, int flag) {
        super();
        this.context = context;
        this.items = items;//加载数据
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the adapter can be created before any data is
        // loaded.
        return items == null ? 0 : items.size();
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
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // TextView cached in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_classification_sublist_item, null);//加载item的布局文件
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.textview1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position).getCategoryName());
        String parentCategoryId = items.get(position).getCategoryId();

        // A new listener is attached on every bind because a recycled row may have shown a
        // different entry before.
        convertView.setOnClickListener(new ClassificationItemClickListener(this, parentCategoryId));
        return convertView;
    }

}
