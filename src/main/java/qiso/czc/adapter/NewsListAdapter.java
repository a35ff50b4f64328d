/*
 * Fills a news list from News entries, showing each item's title, content and time. getView
 * inflates consult_list_view_item only when no recycled view is offered. It caches the child views
 * in a NewsViewHolder stored as the view's tag and reuses that holder on later binds.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.News;

public class NewsListAdapter extends BaseAdapter {
    private Context context;
    private List<News> newsList;


    public NewsListAdapter(Context mContext, List<News> newsList) {
        this.context = mContext;
        this.newsList = newsList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return newsList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position is used as the id, so ids are not stable across changes to the list.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.consult_list_view_item, null);
            holder = new NewsViewHolder();
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            // Recycled views were all built by the branch above, so their tag is always a
            // NewsViewHolder.
            holder = (NewsViewHolder) convertView.getTag();
        }
        // All three texts are set on every bind, so a recycled row never shows a previous item's
        // values.
        holder.content.setText(newsList.get(position).getContent());
        holder.title.setText(newsList.get(position).getTitle());
        holder.time.setText(newsList.get(position).getTime());

        return convertView;
    }

    /**
     * The fields are private, but the adapter can still assign and read them, because Java lets an
     * enclosing class reach a nested class's private members.
     */
    public class NewsViewHolder {
        private TextView title;
        private TextView content;
        private TextView time;
        private ImageView image;
    }

}
