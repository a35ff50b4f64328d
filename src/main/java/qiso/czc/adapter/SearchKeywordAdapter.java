/*
 * ListView adapter that shows each Keyword's text as one row under the search box.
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
import qiso.czc.model.cn.Keyword;

/**
 * 搜索框下面关键字适配器
 */

public class SearchKeywordAdapter extends BaseAdapter {
    private List<Keyword> keywords;
    private Context context;

    public SearchKeywordAdapter(Context context, List<Keyword> keywords) {
        super();
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public int getCount() {
        // A null keyword list gives zero rows.
        return this.keywords == null ? 0 : this.keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return this.keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so no holder or tag
        // is needed and each row is built from scratch.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.search_listview_item, null);
        TextView keyword = (TextView) convertView.findViewById(R.id.search_listview_text);
        keyword.setText(this.keywords.get(position).getKeyword());

        return convertView;
    }
}
