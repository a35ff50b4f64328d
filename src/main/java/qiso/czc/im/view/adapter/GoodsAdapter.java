/*
 * Shows goods rows with image, title, price, wholesale amount and a checkbox, and allows one
 * selection at a time. Selection is stored in each GoodsInfo's selected flag, so it stays with the
 * list objects rather than the adapter. The adapter is also the item-click listener: a click sets
 * the flags and redraws, and getSelectedGoods reads them back.
 */
package qiso.czc.im.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.ui.model.GoodsInfo;

/**
 * Goods list where a click selects one item, clearing the earlier selection.
 */
public class GoodsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    /**
     * The list the caller passes in is the adapter's data; the caller must call
     * notifyDataSetChanged after changing it.
     */
    private final List<GoodsInfo> goodsList;

    public GoodsAdapter(Context context, List<GoodsInfo> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public boolean hasSelectedGoods() {
        return getSelectedGoods() != null;
    }

    /**
     * Returns the first selected item, or null if none is selected.
     */
    public GoodsInfo getSelectedGoods() {
        for (GoodsInfo goods : goodsList) {
            if (goods.selected) {
                return goods;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled; every view below is set on each bind so a reused row keeps nothing
        // from its old item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_goods, parent, false);
        }
        GoodsInfo goods = goodsList.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.select_goods_image);
        Glide.with(context).load(goods.imageUrl).into(image);
        ((TextView) convertView.findViewById(R.id.select_goods_title)).setText(goods.title);
        ((TextView) convertView.findViewById(R.id.select_goods_price)).setText("￥" + goods.price);
        ((TextView) convertView.findViewById(R.id.select_goods_wholesale)).setText(goods.wholesaleNum);
        ((CheckBox) convertView.findViewById(R.id.select_goods_check)).setChecked(goods.selected);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < goodsList.size(); i++) {
            // Clicking position 2 of four items leaves the flags false, false, true, false;
            // clicking a selected item keeps it selected.
            goodsList.get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }
}
