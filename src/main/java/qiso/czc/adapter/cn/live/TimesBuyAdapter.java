/*
 * Binds TimesBuyItem entries into recycler rows: title, promotion price, struck-through original
 * price, price label, date and a selected marker. The type passed at construction decides whether
 * each item's buy status changes the label background and the badge image.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.TimesBuy;

public class TimesBuyAdapter extends BaseRecyclerAdapter<TimesBuy.TimesBuyItem> {

    private int selectedPosition = -1;
    /**
     * Must not be null, since convert calls equals on it during every bind.
     */
    public String type;

    public TimesBuyAdapter(Context context, int layoutId, List<TimesBuy.TimesBuyItem> datas, String type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, TimesBuy.TimesBuyItem timesBuyItem) {
        TextView timesBuyTitleTv = (TextView) holder.getView(R.id.timesBuyTitleTv);
        TextView timesBuysaleTv = (TextView) holder.getView(R.id.timesBuysaleTv);
        TextView timesBuyPriceTv = (TextView) holder.getView(R.id.timesBuyPriceTv);
        TextView timesBuyOutPriceTv = (TextView) holder.getView(R.id.timesBuyOutPriceTv);
        TextView timesBuyOutTimeTv = (TextView) holder.getView(R.id.timesBuyOutTimeTv);
        ImageView timesBuySelectedImg = (ImageView) holder.getView(R.id.timesBuySelectedImg);
        ImageView mIvSample = (ImageView) holder.getView(R.id.have_buy_live);

        timesBuyTitleTv.setText(timesBuyItem.title);
        // Prices are shown as the fullwidth yen sign followed by the raw field; a price of 99
        // reads ￥99.
        timesBuyPriceTv.setText("￥" + timesBuyItem.promotionPrice);
        timesBuyOutPriceTv.setText("￥" + timesBuyItem.price);
        // setFlags replaces all paint flags, so anti-aliasing is kept alongside the
        // strike-through; the flags are set on each bind because rows are recycled.
        timesBuyOutPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中间线
        timesBuysaleTv.setText(timesBuyItem.priceLabel);
        timesBuyOutTimeTv.setText(timesBuyItem.formatDate);

        // With type "0", a buyStatus of "0" gets the normal label and no badge, and any other
        // status gets the alternate label and shows the badge; any other type uses the normal
        // label and hides the badge.
        if (type.equals("0")) {
            if ("0".equals(timesBuyItem.buyStatus)) {
                timesBuysaleTv.setBackgroundResource(R.drawable.times_buy_data_item_sale);
                mIvSample.setVisibility(View.GONE);
            } else {
                timesBuysaleTv.setBackgroundResource(R.drawable.times_buy_data_item_sale_no);
                mIvSample.setVisibility(View.VISIBLE);
            }
        } else {
            timesBuysaleTv.setBackgroundResource(R.drawable.times_buy_data_item_sale);
            mIvSample.setVisibility(View.GONE);
        }

        // The marker's selected state is set from isSelect on every bind, so a recycled row does
        // not keep the previous item's state.
        if (timesBuyItem.isSelect == true) {
            timesBuySelectedImg.setSelected(true);
        } else {
            timesBuySelectedImg.setSelected(false);
        }

    }
}
