/*
 * Binds a list of Goods to rows of a layout chosen by the caller. viewType 2 selects the
 * grid-style view ids and viewType 1 the list-style ids, so the layout passed in must contain the
 * ids of the chosen style. When a row is first built, getView inflates it, finds its child views
 * and caches them in a GoodsViewHolder tag; recycled rows take the views from that tag. Each call
 * then fills the row from the Goods at that position with a quality badge, a flag, an image,
 * prices, stock and the name, and attaches a GoodsClickListener for that position.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.customview.widget.PriceTextView;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;

public class GoodsListAdapter extends BaseAdapter {
    /**
     * Only 1 and 2 are handled. With any other value none of the child views are looked up, and
     * all holder fields stay null.
     */
    private int viewType;
    Context context;
    /**
     * Holds the caller's list reference as given; rows read it by position on every bind.
     */
    ArrayList<Goods> goods;
    private int layoutResId;
    /**
     * Formats with at least one integer digit and exactly two decimals, so 5 becomes "5.00" and
     * 0.5 becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public GoodsListAdapter(Context context, int layoutResId, int viewType, ArrayList<Goods> goods) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.goods = goods;
        this.viewType = viewType;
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
        MyImageView goodsImage = null;
        MyImageView countryFlagImage = null;
        MyTextView descriptionView = null;
        PriceTextView priceView = null;
        TextView preferentialView = null;
        TextView originalPriceView = null;
        TextView stockView = null;

        RelativeLayout recommendLayout = null;
        TextView qualityView = null;
        // Lookups run only for a freshly inflated row. Afterwards the views come from the holder,
        // so the ids are resolved once per row and not once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, null);
            if (viewType == 2) {
                goodsImage = (MyImageView) convertView
                                        .findViewById(R.id.take_list_goods_iv);
                countryFlagImage = (MyImageView) convertView.findViewById(R.id.flag_imageView);
                descriptionView = (MyTextView) convertView
                                        .findViewById(R.id.take_list_goods_description);
                priceView = (PriceTextView) convertView
                                        .findViewById(R.id.take_goods_list_price_pt);
                preferentialView = (TextView) convertView
                                        .findViewById(R.id.take_list_goods_preferential);
                originalPriceView = (TextView) convertView
                                        .findViewById(R.id.take_goods_list_original_price_tv);
                stockView = (TextView) convertView
                                        .findViewById(R.id.take_good_list_surplus_num);
                recommendLayout = (RelativeLayout) convertView.findViewById(R.id.take_recommend_rl);
                qualityView = (TextView) convertView.findViewById(R.id.take_grid_quality);
                DebugLog.logDebug("shopapp", viewType + "adapter");
                // image is sized to half the screen width
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodsImage.getLayoutParams();
                // Width and height both come from the screen width, which makes the image square;
                // a 1080-pixel-wide screen gives a 540 by 540 image. This is done only at
                // inflation, and recycled rows keep the size.
                layoutParams.height = ScreenMetrics.getScreenWidth(context) / 2;
                layoutParams.width = ScreenMetrics.getScreenWidth(context) / 2;
                goodsImage.setLayoutParams(layoutParams);
            } else if(viewType == 1) {
                DebugLog.logDebug("shopapp", viewType + "adapter");
                goodsImage = (MyImageView) convertView
                                        .findViewById(R.id.take_list_goods_listView_iv);
                countryFlagImage = (MyImageView) convertView.findViewById(R.id.flag_imageView);
                descriptionView = (MyTextView) convertView
                                        .findViewById(R.id.take_list_goods_listView_description);
                priceView = (PriceTextView) convertView
                                        .findViewById(R.id.take_goods_list_listView_price_pt);
                preferentialView = (TextView) convertView
                                        .findViewById(R.id.take_list_goods_listView_preferential_description);
                originalPriceView = (TextView) convertView
                                        .findViewById(R.id.take_list_goods_listView_original_cost);
                stockView = (TextView) convertView
                                        .findViewById(R.id.take_list_goods_listView_surplus_num);
                recommendLayout = (RelativeLayout) convertView.findViewById(R.id.take_prefecture_recommend_list);
                qualityView = (TextView) convertView.findViewById(R.id.take_prefecture_list_quality);
            }
            // Built from whatever the branch above found, so the holder has the same fields for
            // both view types.
            GoodsViewHolder holder = new GoodsViewHolder(goodsImage, countryFlagImage, descriptionView,
                    priceView, preferentialView, originalPriceView, stockView, recommendLayout, qualityView);
            convertView.setTag(holder);
        } else {
            GoodsViewHolder holder = (GoodsViewHolder) convertView.getTag();
            goodsImage = holder.goodsImage;
            countryFlagImage = holder.countryFlagImage;
            descriptionView = holder.descriptionView;
            priceView = holder.priceView;
            preferentialView = holder.preferentialView;
            originalPriceView = holder.originalPriceView;
            stockView = holder.stockView;
            recommendLayout = holder.recommendLayout;
            qualityView = holder.qualityView;
        }

        // The equals("") and isEmpty() checks test the same thing. A null or empty quality name
        // hides the badge, and any other name shows it. Both branches set visibility because a
        // recycled row still carries the state of its previous item.
        if (goods.get(position).qualityName == null || goods.get(position).qualityName.equals("")
                || goods.get(position).qualityName.isEmpty()) {
            recommendLayout.setVisibility(View.GONE);
        }else {
            recommendLayout.setVisibility(View.VISIBLE);
            qualityView.setText(goods.get(position).qualityName);
        }
        //获取计量单位
        String unit = goods.get(position).getMeasurementUnit();
        // An empty unit falls back to "件". The unit must not be null, because equals is called on
        // it.
        if (unit.equals("")) {
            unit = "件";
        }
        // The flag is hidden when there is no URL, so a recycled row does not keep the previous
        // item's flag.
        if (!TextUtils.isEmpty(goods.get(position).countryImgUrl)) {
            countryFlagImage.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getInstance().displayImage(countryFlagImage, goods.get(position).countryImgUrl);
        } else {
            countryFlagImage.setVisibility(View.GONE);
        }
        // goodsImg is preferred, and getGoodImg1 is used only when goodsImg is null or empty.
        if (TextUtils.isEmpty(goods.get(position).goodsImg)) {
            ImageLoaderApplication.getInstance().displayImage(goodsImage, goods.get(position).getGoodImg1());
        } else {
            ImageLoaderApplication.getInstance().displayImage(goodsImage, goods.get(position).goodsImg);
        }

        // Both price strings must parse as numbers, or parseDouble throws. For example,
        // samplePrice "19.9" is shown as "19.90", and a minimum price of "25" becomes "原价:
        // ¥25.00".
        double samplePrice = Double.parseDouble(goods.get(position).samplePrice);
        double minPrice = Double.parseDouble(goods.get(position).getMinPrice());
        priceView.setPriceText(priceFormat.format(samplePrice) + "");
        preferentialView.setText(goods.get(position).sampleDiscountStr);
        // setFlags replaces all of the paint's flags with the strike-through flag alone, instead
        // of adding it to those already set.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.setText("原价: ¥" + priceFormat.format(minPrice));
        // Stock is followed by the unit, so 3 units of "件" reads "样品剩余3件".
        stockView.setText("样品剩余" + goods.get(position).availableStockNum + unit);

        DebugLog.logError("hgffhgfgffdfd", goods.get(position).getMeasurementUnit());
        // Supply type "1" shows the plain name, while "2" and "3" show the name with a different
        // icon on its left. Any other value leaves the text from the row's previous item.
        if (goods.get(position).getSupplyType().equals("1")) {
            descriptionView.setText(goods.get(position).getGoodsName());
        }else if (goods.get(position).getSupplyType().equals("2")) {
            descriptionView.setResImageLefttText(R.mipmap.thepreysicon,
                    goods.get(position).getGoodsName());
        }else if (goods.get(position).getSupplyType().equals("3")) {
            descriptionView.setResImageLefttText(R.mipmap.nav_icon_group_nor,
                    goods.get(position).getGoodsName());
        }

        // A new listener is made on every bind so that it holds the current position. A recycled
        // row then opens its new item and not its old one.
        convertView.setOnClickListener(new GoodsClickListener(this, position));

        return convertView;
    }

    /**
     * Caches the nine child views found for either viewType, so a recycled row skips the
     * findViewById calls.
     */
    private final class GoodsViewHolder {
        public MyImageView goodsImage;
        public MyImageView countryFlagImage;
        public MyTextView descriptionView;
        public PriceTextView priceView;
        public TextView preferentialView;
        public TextView originalPriceView;
        public TextView stockView;

        public RelativeLayout recommendLayout;
        public TextView qualityView;
        public GoodsViewHolder(MyImageView goodsImage, MyImageView countryFlagImage, MyTextView descriptionView,
                               PriceTextView priceView, TextView preferentialView,
                               TextView originalPriceView, TextView stockView,
                               RelativeLayout recommendLayout, TextView qualityView) {
            this.goodsImage = goodsImage;
            this.countryFlagImage = countryFlagImage;
            this.descriptionView = descriptionView;
            this.priceView = priceView;
            this.preferentialView = preferentialView;
            this.originalPriceView = originalPriceView;
            this.stockView = stockView;

            this.recommendLayout = recommendLayout;
            this.qualityView = qualityView;
        }
    }
}
