/*
 * Backs the lower part of the product page with rows of one of two kinds, chosen by type. getView
 * inflates the caller's row layout only when no recycled view is given, and nests the picture
 * layout or the name/value layout inside it when those views are missing. It then binds either an
 * image URL through Glide or a Detail_Parameter.property's name and value.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Detail_Parameter;

/**
 * List of the product page's lower part: type 0 shows one detail picture per row (items are image
 * URLs), type 1 one parameter per row (items are Detail_Parameter.property).
 */
public class ProductDetailAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final int type;
    /**
     * Raw List that holds Strings when type is 0 and properties otherwise; getView casts each item
     * by type, so a mismatched list fails with ClassCastException only at bind time.
     */
    private final List items;

    public ProductDetailAdapter(Context context, int layoutId, int type, List<String> images) {
        this.context = context;
        this.layoutId = layoutId;
        this.type = type;
        this.items = images;
    }

    /**
     * The argument order differs from the images constructor because both lists erase to List, and
     * two overloads with the same parameter order would not compile.
     */
    public ProductDetailAdapter(Context context, int layoutId, List<Detail_Parameter.property> properties, int type) {
        this.context = context;
        this.layoutId = layoutId;
        this.type = type;
        this.items = properties;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // The row layout is a container; the picture or the name/value pair goes inside it.
            int contentId = type == 0 ? R.id.commodityDetailImage : R.id.commodityParameterName;
            // Checking for the content id keeps a layout that already contains the content views
            // from getting a second copy nested inside it.
            if (convertView.findViewById(contentId) == null) {
                LayoutInflater.from(context).inflate(type == 0 ? R.layout.item_product_detail_image : R.layout.item_product_detail_text, (ViewGroup) convertView, true);
            }
        }
        if (type == 0) {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.commodityDetailImage);
            Glide.with(context).load((String) items.get(position)).into(imageView);
        } else {
            Detail_Parameter.property property = (Detail_Parameter.property) items.get(position);
            ((TextView) convertView.findViewById(R.id.commodityParameterName)).setText(property.pName);
            ((TextView) convertView.findViewById(R.id.commodityParameterValue)).setText(property.pValue);
        }
        return convertView;
    }
}
