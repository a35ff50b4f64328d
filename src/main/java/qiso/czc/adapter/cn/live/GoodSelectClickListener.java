/*
 * Toggles a goods row's selection. A selected row is cleared and redrawn here, and an unselected
 * row is handed to the selectListener.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodSelectBean;
import qiso.czc.model.cn.live.LiveProductDetailBean;

class GoodSelectClickListener implements View.OnClickListener {
    final LiveGoodSelectAdapter adapter;
    final LiveGoodSelectBean goodsBean;
    final LiveProductDetailBean product;
    final BaseViewHolder holder;

    GoodSelectClickListener(LiveGoodSelectAdapter liveGoodSelectAdapter, LiveGoodSelectBean liveGoodSelectBean, LiveProductDetailBean liveProductDetailBean, BaseViewHolder baseViewHolder) {
        this.adapter = liveGoodSelectAdapter;
        this.goodsBean = liveGoodSelectBean;
        this.product = liveProductDetailBean;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        // An isSelect of 1 means selected. The flag is cleared first, then the goods id (not the
        // row position) goes to onDelete, and then only this row is redrawn.
        if (this.goodsBean.getIsSelect() == 1) {
            this.goodsBean.setIsSelect(0);
            this.adapter.selectListener.onDelete(this.product.getGoodsId());
            this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
            return;
        }
        // Nothing sets isSelect here. onSelect gets the bean and the row position and is left to
        // mark the bean and refresh the row.
        this.adapter.selectListener.onSelect(this.goodsBean, this.holder.getAdapterPosition());
    }
}
