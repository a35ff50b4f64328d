/*
 * Flips the bean's sortBtnType between 1 and 0 and redraws the row; no selectListener method is
 * called.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodSelectBean;

class SortTypeClickListener implements View.OnClickListener {
    final LiveGoodSelectAdapter adapter;
    final LiveGoodSelectBean goodsBean;
    final BaseViewHolder holder;

    SortTypeClickListener(LiveGoodSelectAdapter liveGoodSelectAdapter, LiveGoodSelectBean liveGoodSelectBean, BaseViewHolder baseViewHolder) {
        this.adapter = liveGoodSelectAdapter;
        this.goodsBean = liveGoodSelectBean;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Only 1 becomes 0. Any other value, 0 included, becomes 1, so after the first tap the
        // button alternates between exactly these two states.
        if (this.goodsBean.getSortBtnType() == 1) {
            this.goodsBean.setSortBtnType(0);
        } else {
            this.goodsBean.setSortBtnType(1);
        }
        // Redraws just this row at its position at tap time, so its layout shows the new state.
        this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
    }
}
