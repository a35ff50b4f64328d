/*
 * Shows read-only details of returned products. Each RefundProds becomes an item_refund_delivery
 * row with an image, name, unit price and two title lines, followed by one nested row per
 * SpecDetail giving colour, size and count. getView caches the row's views in a ButterKnife-bound
 * ViewHolder and rebuilds the nested spec rows on every bind.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.SaveRefundDeliveryDetailModel;
import qiso.czc.service.cn.ImageLoaderApplication;

public class SaveRefundDeliveryDetailAdapter extends BaseAdapter {
    List<SaveRefundDeliveryDetailModel.RefundProds> refundProducts;
    Context context;

    public SaveRefundDeliveryDetailAdapter(Context context, List<SaveRefundDeliveryDetailModel.RefundProds> refundProducts) {
        this.refundProducts = refundProducts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return refundProducts == null ? 0 : refundProducts.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, rather than the RefundProds at that
        // position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_refund_delivery, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SaveRefundDeliveryDetailModel.RefundProds refundProds = refundProducts.get(i);
        ImageLoaderApplication.getInstance().displayImage(holder.icon, refundProds.productImg);
        holder.nameTv.setText(refundProds.productName);
        holder.piceTv.setText("单价：¥" + refundProds.productPrice);
        // pTitles must hold at least two entries: the first fills the colour line and the second
        // the size line.
        holder.colorTv.setText(refundProds.pTitles[0]);
        if (refundProds.pTitles[1] == null) holder.orderGoodsListSize.setText("");
        holder.orderGoodsListSize.setText(refundProds.pTitles[1]);
        // A recycled row still holds the spec rows of its earlier item, so they are removed before
        // this item's rows are added; without this the rows would pile up as the list scrolls.
        holder.detailsLayout.removeAllViews();
        for (int j = 0; j < refundProds.specDetail.size(); j++) {
            // Inflating with the parent but attachToRoot false gives the row layout params suited
            // to the LinearLayout, and addView below attaches it. specDetail must be non-null, and
            // an empty list leaves the section blank.
            LinearLayout detailLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_orders_managment, holder.detailsLayout, false);
            detailLayout.findViewById(R.id.listView_orders_new_line);
            TextView oNewPrice1 = (TextView) detailLayout.findViewById(R.id.listView_orders_new_price1);
            TextView oNewPrice2 = (TextView) detailLayout.findViewById(R.id.listView_orders_new_price2);
            TextView oNewPrice3 = (TextView) detailLayout.findViewById(R.id.listView_orders_new_price3);
            SaveRefundDeliveryDetailModel.SpecDetail specDetail = refundProds.specDetail.get(j);
            oNewPrice1.setText(specDetail.color);
            oNewPrice2.setText(specDetail.size);
            // The count is appended to an empty string so setText gets text; an int passed
            // directly would be read as a string resource id.
            oNewPrice3.setText(specDetail.productNumber + "");
            holder.detailsLayout.addView(detailLayout);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(qiu.niorgai.R.id.icon)
        MyImageView icon;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.pice_tv)
        TextView piceTv;
        @Bind(R.id.min_sell_num_tv)
        TextView minSellNumTv;
        @Bind(R.id.color_tv)
        TextView colorTv;
        @Bind(R.id.order_goods_list_size)
        TextView orderGoodsListSize;
        @Bind(R.id.detailsLayout)
        LinearLayout detailsLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
