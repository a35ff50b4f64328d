/*
 * Backs a goods grid for an event venue using a layout chosen by the caller. getView finds the
 * cell's views by fixed ids, formats the FactoryGoods fields and hands everything to
 * GoodsCellBinder.bind. Any layout passed in must therefore contain all those ids, with matching
 * widget types.
 */
package qiso.czc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.customview.widget.PriceTextView;
import qiso.czc.model.cn.FactoryGoods;
import qiso.czc.utils.common.SalesLabelUtils;

/**
 * 活动专场的商品格子（columnCount 列）；点击由所在的 GridView 处理
 */
public class EventShopGoodsAdapter extends BaseAdapter {
    private int layoutResId;
    int columnCount;
    List<FactoryGoods> goods;
    String type;
    /**
     * Always gives two decimals and at least one integer digit: 5 becomes "5.00" and 1234.5
     * becomes "1234.50". Rounding is half-even, so 0.125 gives "0.12".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public EventShopGoodsAdapter(int layoutResId, int columnCount, List<FactoryGoods> goods, String type) {
        this.layoutResId = layoutResId;
        this.columnCount = columnCount;
        this.goods = goods;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null goods list shows an empty grid.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating from the parent's context lets the adapter work without a Context of its
            // own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        FactoryGoods item = goods.get(position);
        // A null or empty unit falls back to 件, so a minimum of 3 with no unit reads "3件起批".
        String unit = TextUtils.isEmpty(item.measurementUnit) ? "件" : item.measurementUnit;
        GoodsCellBinder.bind((MyImageView) convertView.findViewById(R.id.home_recommend_gridview_image), (MyImageView) convertView.findViewById(R.id.flag_imageView),
                (MyTextView) convertView.findViewById(R.id.home_recommend_description_text), (PriceTextView) convertView.findViewById(R.id.home_recommend_gridview_textprice),
                (TextView) convertView.findViewById(R.id.home_recommend_gridview_textcount), (TextView) convertView.findViewById(R.id.home_recommend_gridview_textaddress),
                item.goodsImg, item.countryImgUrl, SalesLabelUtils.getLevelIcon(item.supplyType),
                item.goodsName, priceFormat.format(item.minPrice), item.singleMinNum + unit + "起批", item.qualityName);
        return convertView;
    }
}
