/*
 * Fills a ListView with the goods of a delivery: each LogisticsDetail.GoodList entry becomes a row
 * showing price, quantity, description and an image loaded from its URL, plus a choose icon. Rows
 * are recycled through a tagged holder, and each bind attaches a fresh click listener carrying the
 * row position and holder. The list is kept by reference, so changes to it appear once the adapter
 * is notified.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.LogisticsDetail;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 这是去发货的图片加text布局的适配器
 */
public class DeliverGoodsAdapter extends BaseAdapter {

    Context context;
    List<LogisticsDetail.GoodList> goodsList;

    public DeliverGoodsAdapter(Context context, List<LogisticsDetail.GoodList> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return this.goodsList == null ? 0 : this.goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder is filled either from a freshly inflated row or from the tag of a recycled one;
        // both branches leave it non-null.
        DeliverGoodsViewHolder deliverGoodsViewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so layout params on the row's root are not applied from
            // the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_orders_management_deliver_goods, null);
            deliverGoodsViewHolder = new DeliverGoodsViewHolder();
            deliverGoodsViewHolder.priceText = (TextView) convertView.findViewById(R.id.deliver_goods_listview_price);
            deliverGoodsViewHolder.countText = (TextView) convertView.findViewById(R.id.orders_management_count);
            deliverGoodsViewHolder.descriptionText = (TextView) convertView.findViewById(R.id.deliver_goods_listview_description);
            deliverGoodsViewHolder.goodsImage = (MyImageView) convertView.findViewById(R.id.deliver_goods_listview_image);
            deliverGoodsViewHolder.chooseImage = (ImageView) convertView.findViewById(R.id.deliver_goods_listview_chose_image);
            // Storing the holder on the view lets later calls with this convertView skip the
            // findViewById lookups.
            convertView.setTag(deliverGoodsViewHolder);
        } else {
            deliverGoodsViewHolder = (DeliverGoodsViewHolder) convertView.getTag();
        }
        // Price gets a fullwidth yuan sign in front and quantity an "X", so a count of 3 shows as
        // "X3".
        deliverGoodsViewHolder.priceText.setText("\uffe5" + this.goodsList.get(position).getProductPrice());
        deliverGoodsViewHolder.countText.setText("X" + this.goodsList.get(position).getProductNumber());
        deliverGoodsViewHolder.descriptionText.setText(this.goodsList.get(position).getDetailDescriptionText());
        ImageLoaderApplication.getImageLoader().loadUrlDefault(deliverGoodsViewHolder.goodsImage, this.goodsList.get(position).getProductImg());
        // A new listener is set on every bind, so a recycled row's icon always reports the
        // position it currently shows rather than the one it was first inflated for.
        deliverGoodsViewHolder.chooseImage.setOnClickListener(new DeliverGoodsClickListener(this, position, deliverGoodsViewHolder));

        return convertView;
    }

    /**
     * 这是去发货的布局的holder文件
     */
    public static class DeliverGoodsViewHolder {
        public MyImageView goodsImage;
        public TextView descriptionText;
        public TextView priceText;
        public TextView countText;
        public ImageView chooseImage;
    }
}
