/*
 * Shows Goods as rows of picture, name and price in the item_goods_row layout, reusing recycled
 * views. Each bind attaches a new ProductDetailsRowClickListener holding this adapter and the row
 * position. That listener reads products when the row is clicked and opens the product page.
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
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Goods rows; a click opens the product page.
 */
public class ProductDetailsListAdapter extends BaseAdapter {
    final Context context;
    final List<Goods> products;

    public ProductDetailsListAdapter(Context context, List<Goods> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView still index the list directly.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_row, parent, false);
        }
        Goods item = products.get(position);
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.goods_row_image), item.goodsImg);
        ((TextView) convertView.findViewById(R.id.goods_row_name)).setText(item.goodsName);
        ((TextView) convertView.findViewById(R.id.goods_row_price)).setText("￥" + item.minPrice);
        // A fresh listener on every bind replaces the one set when this recycled view showed
        // another row, so a click follows the current position.
        convertView.setOnClickListener(new ProductDetailsRowClickListener(this, position));
        return convertView;
    }
}
