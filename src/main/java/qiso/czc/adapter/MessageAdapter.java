/*
 * Lists message categories, one row per item map, each showing the map's "title" text and "image"
 * icon. Rows are recycled through a holder in the row tag. Each bind attaches a
 * MessageClickListener with the row position, and that listener picks the screen to open.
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
import java.util.Map;

import qiso.czc.activity.czc_version10.R;

public class MessageAdapter extends BaseAdapter {
    Context context;
    private List<Map<String, Object>> items;
    private int layoutRes;

    public MessageAdapter(Context context, int layoutRes, List<Map<String, Object>> items) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of failing on size().
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {

        final MessageViewHolder holder;
        final TextView titleView;
        final ImageView icon;
        View rowView = paramView;
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(layoutRes, null);
            icon = (ImageView) rowView
                    .findViewById(R.id.message_image);
            titleView = (TextView) rowView.findViewById(R.id.message_title);
            holder = new MessageViewHolder(icon, titleView);
            rowView.setTag(holder);
        } else { //缓存对象
            holder = (MessageViewHolder) rowView.getTag();
            icon = holder.icon;
            titleView = holder.titleView;
        }
        // Every item map must hold both keys. "image" holds a drawable resource id in any form
        // whose toString gives the decimal digits, and it is parsed back to an int.
        titleView.setText(items.get(paramInt).get("title").toString());
        icon.setImageDrawable(context.getResources().getDrawable(Integer.parseInt(items.get(paramInt).get("image").toString())));
        // The listener keeps only the position, so the order of items must match the cases in
        // MessageClickListener.
        rowView.setOnClickListener(new MessageClickListener(this, paramInt));
        return rowView;
    }

    private final class MessageViewHolder {
        public ImageView icon;
        public TextView titleView;

        public MessageViewHolder(ImageView icon, TextView titleView) {
            this.icon = icon;
            this.titleView = titleView;
        }
    }
}
