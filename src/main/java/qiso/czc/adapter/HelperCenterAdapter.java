/*
 * Shows help-center topics as a list of titles, one inflated row per Helper_Center_Title, reusing
 * recycled rows.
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
import qiso.czc.model.cn.Helper_Center_Title;

/**
 * 帮助中心列表：每行显示标题。
 */
public class HelperCenterAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference. Changes to it appear in the list view once the adapter is
     * told its data changed.
     */
    private List<Helper_Center_Title> titles;

    public HelperCenterAdapter(Context context, List<Helper_Center_Title> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list must be non-null whenever the view asks for the
        // count.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated against the parent without attaching, so it gets the list's
            // layout params while the list view adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_helper_center, parent, false);
        }
        TextView titleText = (TextView) convertView.findViewById(R.id.helper_center_item_title);
        titleText.setText(titles.get(position).getTitle());
        return convertView;
    }
}
