package qiso.czc.adapter;

import android.view.View;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.LogisticsDetail;

/**
 * Ticks or unticks one row's goods for this delivery and shows the new state on its choose image.
 */
class DeliverGoodsClickListener implements View.OnClickListener {
    final DeliverGoodsAdapter adapter;
    final int position;
    final DeliverGoodsAdapter.DeliverGoodsViewHolder holder;

    DeliverGoodsClickListener(DeliverGoodsAdapter adapter, int position, DeliverGoodsAdapter.DeliverGoodsViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LogisticsDetail.GoodList goods = adapter.goodsList.get(position);
        goods.setIsSelected(!goods.isSelected());
        holder.chooseImage.setImageResource(goods.isSelected() ? R.mipmap.purchass_dots_ : R.mipmap.full_small_dots_);
    }
}
