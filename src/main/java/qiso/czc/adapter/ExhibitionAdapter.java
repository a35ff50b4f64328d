/*
 * Feeds a list with exhibition rows, each inflated from one shared row layout and filled with an
 * image resource, a title and a body text from an ExhibitionBean. An optional array of row types,
 * read cyclically by position, decides for each row whether the body is shown. Without that array
 * every body is visible.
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
import qiso.czc.model.cn.ExhibitionBean;

/**
 * Exhibition or district rows: image, title and body. With types, a row of type 2 shows no body.
 */
public class ExhibitionAdapter extends BaseAdapter {
    private final Context context;
    private final List<ExhibitionBean> exhibitions;
    /**
     * Row types are read cyclically by position; null means no row hides its body.
     */
    private final int[] types;

    public ExhibitionAdapter(Context context, List<ExhibitionBean> exhibitions) {
        this(context, exhibitions, null);
    }

    public ExhibitionAdapter(Context context, List<ExhibitionBean> exhibitions, int[] types) {
        this.context = context;
        this.exhibitions = exhibitions;
        this.types = types;
    }

    @Override
    public int getCount() {
        return exhibitions.size();
    }

    @Override
    public Object getItem(int position) {
        return exhibitions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled row to reuse. A recycled row keeps
            // its old text and visibility, so every field below is set again on each bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_exhibition, parent, false);
        }
        ExhibitionBean bean = exhibitions.get(position);
        ((ImageView) convertView.findViewById(R.id.exhibition_item_image)).setImageResource(bean.getImage());
        ((TextView) convertView.findViewById(R.id.exhibition_item_title)).setText(bean.getTitle());
        TextView content = (TextView) convertView.findViewById(R.id.exhibition_item_content);
        content.setText(bean.getContent());
        // The type array is indexed modulo its length. With types {1, 2}, position 3 reads
        // types[1] = 2 and hides the body, while position 4 reads types[0] = 1 and shows it.
        boolean titleOnly = types != null && types[position % types.length] == 2;
        // Visibility is set in both directions because a recycled row may have had its body hidden
        // before.
        content.setVisibility(titleOnly ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
