/*
 * Feeds a grid with goods cells inflated from a layout the caller chooses. For each item it
 * derives the display strings: the unit, the price with two decimals, the minimum-order text and
 * the sales label. It hands these, with the cell's views, to GoodsCellBinder. It then sets a click
 * listener that opens the product page. Context and goods are package-visible so
 * GoodsClickListener can read them.
 */
package qiso.czc.adapter;

import android.content.Context;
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
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.SalesLabelUtils;

/**
 * 商品格子（columnCount 列）：图片、国旗、等级与名称、价格、起批量、销量；点击打开商品详情
 */
public class GoodsColumnAdapter extends BaseAdapter {
    Context context;
    private int layoutResId;
    int columnCount;
    List<Goods> goods;
    /**
     * The pattern gives at least one integer digit and exactly two decimals: a min price of "12.5"
     * shows as 12.50, and "0.333" as 0.33.
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public GoodsColumnAdapter(Context context, int layoutResId, int columnCount, List<Goods> goods) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.columnCount = columnCount;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be attached before data arrives.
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
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        Goods item = goods.get(position);
        // An empty or null unit falls back to 件. For example, a minimum of 10 with no unit reads
        // 10件起批.
        String unit = TextUtils.isEmpty(item.getMeasurementUnit()) ? "件" : item.getMeasurementUnit();
        // The supply type must be an integer string and the min price a number string. If either
        // fails to parse, the exception propagates out of getView.
        GoodsCellBinder.bind((MyImageView) convertView.findViewById(R.id.home_recommend_gridview_image), (MyImageView) convertView.findViewById(R.id.flag_imageView),
                (MyTextView) convertView.findViewById(R.id.home_recommend_description_text), (PriceTextView) convertView.findViewById(R.id.home_recommend_gridview_textprice),
                (TextView) convertView.findViewById(R.id.home_recommend_gridview_textcount), (TextView) convertView.findViewById(R.id.home_recommend_gridview_textaddress),
                item.getGoodsImg(), item.countryImgUrl, SalesLabelUtils.getLevelIcon(Integer.parseInt(item.getSupplyType())),
                item.getGoodsName(), priceFormat.format(Double.parseDouble(item.getMinPrice())), item.getSingleMinNum() + unit + "起批",
                SalesLabelUtils.getSalesText(item.getSupplyType(), item.getSaleNum(), unit));
        // A new listener on each bind holds this position's goods and replaces the one from the
        // row's previous use.
        convertView.setOnClickListener(new GoodsClickListener(this, position));
        return convertView;
    }
}
