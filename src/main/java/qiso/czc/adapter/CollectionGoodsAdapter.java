/*
 * Lists a user's collected goods. Each row shows an icon chosen by supply type before the name, an
 * optional country flag, the goods image, the minimum order, the price, the quality name and a buy
 * button. The buy button is enabled or disabled from the goods' status fields. Each holder records
 * its row position, and both buttons go through one handler to the GoodsActionListener: more_btn
 * calls onRemoveClick and buy_btn calls onItemClick. The adapter keeps the caller's list itself,
 * so removeItem changes it for the caller too.
 */
package qiso.czc.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.model.cn.FactoryGoods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.SalesLabelUtils;

public class CollectionGoodsAdapter extends BaseAdapter {
    public static final String tag = CollectionGoodsAdapter.class.getSimpleName();
    /**
     * Must not be null for getCount, getItem and getView; only getGoods checks for null.
     */
    List<FactoryGoods> goods;

    public CollectionGoodsAdapter(List<FactoryGoods> goods) {
        this.goods = goods;
    }


    /**
     * Returns null when the list is null or the position is at or past its end.
     */
    public FactoryGoods getGoods(int position) {

        return (goods != null && goods.size() > position) ? goods.get(position) : null;
    }

    /**
     * Later items shift down by one position; notifying rebinds the visible rows so each holder's
     * stored position is correct again.
     */
    public void removeItem(int position) {
        goods.remove(position);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return goods.size();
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

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listview_collection_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Refreshed on every bind so that clicks on a recycled row report the row it shows now.
        holder.position = position;
        FactoryGoods good = goods.get(position);
        // A null entry returns the view without touching it, so a recycled view keeps the content
        // it last showed.
        if (good == null) {
            return convertView;
        }
        // The name is set together with an icon looked up from the goods' supplyType.
        holder.nameTv.setResImageLefttText(SalesLabelUtils.getLevelIcon(good.supplyType), good.goodsName);
        // TextUtils.isEmpty treats null as empty, so the flag shows only for a non-empty URL, and
        // the flag view is hidden otherwise so a recycled row doesn't keep an old flag.
        if (!TextUtils.isEmpty(good.countryImgUrl)) {
            holder.flag_imageView.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getInstance().displayImage(holder.flag_imageView, good.countryImgUrl);
            holder.nameTv.setPadding(5, 0, 0, 0);
        } else {
            holder.flag_imageView.setVisibility(View.GONE);
        }
        ImageLoaderApplication.getInstance().displayImage(holder.icon, good.goodsImg);
        String measurementUnit = good.measurementUnit;
        // For example, singleMinNum 10 and unit "件" give "10件起订".
        holder.wholesaleTv.setText(good.singleMinNum + measurementUnit + "起订");
        // Formatted to two decimals with the default locale; for example, minPrice 12.5 gives
        // "￥12.50".
        holder.picTv.setText("￥" + String.format("%.2f", good.minPrice));
        //品质等级
        holder.quality_rate.setText(good.qualityName);
        DebugLog.logError("fdfdfgfddf", good.qualityName);
        // The button is enabled when goodStatus is 6 or ifDelete is nonzero; for example,
        // goodStatus 3 with ifDelete 0 gives a disabled "商品已下架" button. Both branches set both
        // properties because views are recycled.
        if (good.goodStatus == 6 || good.ifDelete != 0) {
            holder.buyBtn.setEnabled(true);
            holder.buyBtn.setText("购买商品");
        } else {
            holder.buyBtn.setEnabled(false);
            holder.buyBtn.setText("商品已下架");
        }
        return convertView;
    }

    /**
     * May stay null; button clicks are then logged and ignored.
     */
    GoodsActionListener listener;

    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    public interface GoodsActionListener {
        void onRemoveClick(int position);

        void onItemClick(int position);
    }

    /**
     * An inner (non-static) class so that clickBtn can reach the adapter's listener and tag.
     */
    public class ViewHolder {
        int position;
        @Bind(qiu.niorgai.R.id.icon)
        MyImageView icon;
        @Bind(R.id.flag_imageView)
        MyImageView flag_imageView;
        @Bind(R.id.name_tv)
        MyTextView nameTv;
        @Bind(R.id.wholesale_tv)
        TextView wholesaleTv;
        @Bind(R.id.type_image)
        ImageView typeImage;
        @Bind(R.id.pic_tv)
        TextView picTv;
        @Bind(R.id.more_btn)
        ImageButton moreBtn;
        @Bind(R.id.buy_btn)
        Button buyBtn;
        @Bind(R.id.quality_rate)
        TextView quality_rate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves both buttons and tells them apart by view id.
         */
        @OnClick({R.id.more_btn, R.id.buy_btn})
        void clickBtn(View v) {
            if (listener == null) {
                Log.e(tag, "你没有CollectionGoodsAdapterListener 没有设置");
                return;
            }
            switch (v.getId()) {
                case R.id.more_btn:
                    listener.onRemoveClick(position);
                    break;
                case R.id.buy_btn:
                    listener.onItemClick(position);
                    break;
            }
        }

    }
}
