/*
 * Fills a grid of goods cards from a list of Goods, recycling each cell through a ViewHolder
 * stored in the view's tag. For each row, getView loads the product image and an optional country
 * flag, and builds the name with a supply-level icon. It then sets the minimum batch text, the
 * formatted price and a sales label, and attaches a GoodsClickListener carrying that row's Goods.
 * getItem and getItemId return null and 0, so row data is reached only through the goods list.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.customview.widget.PriceTextView;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;
import qiso.czc.utils.common.SalesLabelUtils;

public class BrandWeekly_Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private SharedPreferences preferences;

    /**
     * Held by reference to the caller's list; a null list counts as zero rows in getCount.
     */
    List<Goods> goods;

    Context context;

    public BrandWeekly_Adapter(Context context,List<Goods> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.goods = list;
    }

    @Override
    public int getCount() {
        Log.d("ddddd", (goods == null ? 0 : goods.size())+"");
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means there is no cell to recycle, so one is inflated and its holder
        // cached in the tag; otherwise the holder from an earlier inflate is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.gridview_item_commodity, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final Goods info = goods.get(i);

        ImageLoaderApplication.getInstance().displayImage(viewHolder.productIv, info.getGoodsImg());
        String str = info.countryImgUrl;
        // The flag is set to GONE when there is no country image URL, so a recycled cell does not
        // keep a previous row's flag.
        if (!TextUtils.isEmpty(str)) {
            viewHolder.flagImageView.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getInstance().displayImage(viewHolder.flagImageView, info.countryImgUrl);
        } else {
            viewHolder.flagImageView.setVisibility(View.GONE);
        }
        // supplyType goes through parseIntOrZero before it selects the level icon shown left of
        // the goods name.
        viewHolder.productDetails.setResImageLefttText(SalesLabelUtils.getLevelIcon(NumberUtils.parseIntOrZero(info.getSupplyType())), info.getGoodsName());
        // For example, a singleMinNum of 10 and a unit of 箱 give "10 箱起批".
        viewHolder.batchNums.setText(info.getSingleMinNum() + " " + info.getMeasurementUnit() + "起批");
        // parseDouble runs only on a non-empty price; a null or empty price hides the price view.
        if (info.getMinPrice() != null && !info.getMinPrice().isEmpty()) {
            viewHolder.productPrice.setVisibility(View.VISIBLE);
            viewHolder.productPrice.setPriceText(NumberUtils.formatDecimal(Double.parseDouble(info.getMinPrice())));
        } else {
            // INVISIBLE keeps the price's space in the layout, and the toast appears each time
            // such a row is drawn.
            viewHolder.productPrice.setVisibility(View.INVISIBLE);
            ToastHelper.showToast("价格为空");
        }
        String salesText = SalesLabelUtils.getSalesText(info.getSupplyType(),
                info.getSaleNum(),
                info.getMeasurementUnit());
        viewHolder.productNumberCases.setText(salesText);

        // A new listener is set on every bind, so a recycled cell always opens the Goods of its
        // current row.
        view.setOnClickListener(new GoodsClickListener(this,info));

        return view;
    }

    static class ViewHolder {

        @Bind(R.id.product_iv)
        MyImageView productIv;
        @Bind(R.id.flag_imageView)
        MyImageView flagImageView;
        @Bind(R.id.product_details)
        MyTextView productDetails;
        @Bind(R.id.batch_nums)
        TextView batchNums;
        @Bind(R.id.product_price)
        PriceTextView productPrice;
        @Bind(R.id.product_number_cases)
        TextView productNumberCases;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



}
