/*
 * Uses the same row layout and binding as the Goods list, here over FactoryGoods: the picture
 * loads through the shared image loader, and the name and price fill the text views. Each bind
 * gives a PromotionClickListener this adapter and the row position.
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
import qiso.czc.model.cn.FactoryGoods;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Promotion goods rows; a click opens the product page.
 */
public class ProductListAdapter extends BaseAdapter {
    final Context context;
    final List<FactoryGoods> promotionList;

    public ProductListAdapter(Context context, List<FactoryGoods> promotionList) {
        this.context = context;
        this.promotionList = promotionList;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView still index the list directly.
        return promotionList == null ? 0 : promotionList.size();
    }

    @Override
    public Object getItem(int position) {
        return promotionList.get(position);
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
        FactoryGoods item = promotionList.get(position);
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.goods_row_image), item.goodsImg);
        ((TextView) convertView.findViewById(R.id.goods_row_name)).setText(item.goodsName);
        ((TextView) convertView.findViewById(R.id.goods_row_price)).setText("￥" + item.minPrice);
        // The listener is set on every bind rather than only at inflation, so a recycled view
        // carries the position of the row it now shows.
        convertView.setOnClickListener(new PromotionClickListener(this, position));
        return convertView;
    }
}
