/*
 * Binds each Commodity to a row showing its image, name and minimum price. A
 * CommodityClickListener holding that commodity's goodsId makes the whole row open the product
 * page. Rows are recycled, and every field and the listener are set again on each bind, so a
 * reused row never keeps another commodity's data.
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
import qiso.czc.model.cn.Commodity;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Commodity rows of the old home list; a click opens the product page.
 */
public class CommodityAdapter extends BaseAdapter {
    private final Context context;
    private final List<Commodity> commodities;

    public CommodityAdapter(Context context, List<Commodity> commodities) {
        this.context = context;
        this.commodities = commodities;
    }

    @Override
    public int getCount() {
        return commodities.size();
    }

    @Override
    public Object getItem(int position) {
        return commodities.get(position);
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
        final Commodity commodity = commodities.get(position);
        // The image is loaded by URL through the app-wide loader; goods_row_image must be a
        // MyImageView for this cast.
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.goods_row_image), commodity.goodsImg);
        ((TextView) convertView.findViewById(R.id.goods_row_name)).setText(commodity.goodsName);
        ((TextView) convertView.findViewById(R.id.goods_row_price)).setText("￥" + commodity.minPrice);
        // A new listener per bind ties the click to the commodity now in this row.
        convertView.setOnClickListener(new CommodityClickListener(context, commodity.goodsId));
        return convertView;
    }
}
