/*
 * Binds searched goods into recommend-grid cells. Each bean's raw string fields are turned into
 * display values, which are passed with the cell's views to GoodsCellBinder.bind. A null list
 * counts as empty; getItem and getView index the list directly.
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
import qiso.czc.model.cn.NewSeek;
import qiso.czc.utils.common.SalesLabelUtils;

/**
 * 广告页的商品格子（关键词搜到的商品）；点击由所在的 GridView 处理
 */
public class AdvertisementGoodsAdapter extends BaseAdapter {
    private final Context context;
    private final List<NewSeek.GoodsListBean> goods;
    /**
     * "######0.00" keeps at least one integer digit and exactly two decimals: 12.5 becomes
     * "12.50", and 0.456 becomes "0.46".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public AdvertisementGoodsAdapter(Context context, List<NewSeek.GoodsListBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_homerecommend, parent, false);
        }
        NewSeek.GoodsListBean item = goods.get(position);
        // An empty or null measurementUnit falls back to the default unit, which feeds both the
        // minimum-order text and the sales text.
        String unit = TextUtils.isEmpty(item.measurementUnit) ? "件" : item.measurementUnit;
        // supplyType and minPrice are parsed here, so a null or non-numeric value throws while
        // binding. With singleMinNum 10 and the default unit, the minimum text reads "10件起批".
        GoodsCellBinder.bind((MyImageView) convertView.findViewById(R.id.home_recommend_gridview_image), (MyImageView) convertView.findViewById(R.id.flag_imageView),
                (MyTextView) convertView.findViewById(R.id.home_recommend_description_text), (PriceTextView) convertView.findViewById(R.id.home_recommend_gridview_textprice),
                (TextView) convertView.findViewById(R.id.home_recommend_gridview_textcount), (TextView) convertView.findViewById(R.id.home_recommend_gridview_textaddress),
                item.goodsImg, item.countryImgUrl, SalesLabelUtils.getLevelIcon(Integer.parseInt(item.supplyType)),
                item.goodsName, priceFormat.format(Double.parseDouble(item.minPrice)), item.singleMinNum + unit + "起批",
                SalesLabelUtils.getSalesText(item.supplyType, item.saleNum, unit));
        return convertView;
    }
}
