/*
 * Lists detail rows built from string-keyed maps, using the same row layout as the exhibition
 * list. Each row takes an optional image resource id and optional title and body values. When a
 * key is absent, the row falls back to a blank image or empty text.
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

/**
 * Header rows of the exhibition details; each map may hold "image" (a resource id), "title" and
 * "content".
 */
public class ExhibitionDetailAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Each map is read only by the keys "image", "title" and "content"; other keys are ignored.
     */
    private final List<Map<String, Object>> items;

    public ExhibitionDetailAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_exhibition, parent, false);
        }
        // Title and body use the toString of whatever value is stored. An absent key becomes empty
        // text, so a recycled row never keeps an earlier row's words.
        Map<String, Object> item = items.get(position);
        Object image = item.get("image");
        ImageView imageView = (ImageView) convertView.findViewById(R.id.exhibition_item_image);
        // Only an Integer counts as a resource id. A missing key or a value of another type clears
        // the image, so a recycled row does not keep an earlier picture.
        if (image instanceof Integer) {
            imageView.setImageResource((Integer) image);
        } else {
            imageView.setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.exhibition_item_title)).setText(item.get("title") == null ? "" : item.get("title").toString());
        ((TextView) convertView.findViewById(R.id.exhibition_item_content)).setText(item.get("content") == null ? "" : item.get("content").toString());
        return convertView;
    }
}
