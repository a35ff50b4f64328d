/*
 * Fills the settings list. Each row shows its label from labels and a right-hand value that only
 * rows 3 and 4 use, for cacheSize and versionName. Every bind hands the row's click to
 * SettingsItemClickListener with the activity and position.
 */
package qiso.czc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.User_SetActivity;

/**
 * 设置列表：标题取自 labels，“清除缓存”一行显示缓存大小，“当前版本”一行显示版本号。
 */
public class UserSetAdapter extends BaseAdapter {
    private User_SetActivity activity;
    private String[] labels;
    /**
     * Empty until setCacheSize is called, so row 3 shows no value before then.
     */
    private String cacheSize = "";
    private String versionName = "";

    public UserSetAdapter(User_SetActivity activity, String[] labels, String versionName) {
        this.activity = activity;
        this.labels = labels;
        this.versionName = versionName;
    }

    /**
     * Only stores the text; row 3 shows it on the next getView, so the list is refreshed
     * afterwards.
     */
    public void setCacheSize(String cacheSize) {
        this.cacheSize = cacheSize;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_user_set, parent, false);
        }
        TextView labelText = (TextView) convertView.findViewById(R.id.user_set_item_label);
        TextView valueText = (TextView) convertView.findViewById(R.id.user_set_item_value);
        labelText.setText(labels[position]);
        if (position == 3) {
            valueText.setText(cacheSize);
        } else if (position == 4) {
            valueText.setText(versionName);
        } else {
            // Other rows are cleared so a recycled view does not keep a size or version text.
            valueText.setText("");
        }
        convertView.setOnClickListener(new SettingsItemClickListener(activity, position));
        return convertView;
    }
}
