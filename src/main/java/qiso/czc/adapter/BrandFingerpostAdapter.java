/*
 * Shows each brand guide entry through the first Goods in its products. The image is loaded
 * through the shared image loader, and the name and min price follow, the price prefixed with the
 * yuan sign. Clicks are handled by ProductClickListener with the row position.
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
import qiso.czc.model.cn.BrandFingerpost;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Brand guide rows showing the brand's first product; a click opens that product.
 */
public class BrandFingerpostAdapter extends BaseAdapter {
    final Context context;
    final List<BrandFingerpost> brandList;

    public BrandFingerpostAdapter(Context context, List<BrandFingerpost> brandList) {
        this.context = context;
        this.brandList = brandList;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return brandList == null ? 0 : brandList.size();
    }

    @Override
    public Object getItem(int position) {
        return brandList.get(position);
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
        BrandFingerpost item = brandList.get(position);
        // products must be non-null and non-empty; an empty list throws IndexOutOfBoundsException
        // while binding.
        Goods first = item.products.get(0);
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.goods_row_image), first.getGoodsImg());
        ((TextView) convertView.findViewById(R.id.goods_row_name)).setText(first.getGoodsName());
        ((TextView) convertView.findViewById(R.id.goods_row_price)).setText("￥" + first.getMinPrice());
        // A new listener is set on every bind, so a recycled row carries its current position
        // rather than the one it was first built for.
        convertView.setOnClickListener(new ProductClickListener(this, position));
        return convertView;
    }
}
