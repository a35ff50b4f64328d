/*
 * Sets the bean's sortBtnType to 0, then, when the list holds more than one item, passes the row
 * position to onSortFilter. Otherwise it only redraws this row.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodSelectBean;

class SortFilterClickListener implements View.OnClickListener {
    final LiveGoodSelectAdapter adapter;
    final LiveGoodSelectBean goodsBean;
    final BaseViewHolder holder;

    SortFilterClickListener(LiveGoodSelectAdapter liveGoodSelectAdapter, LiveGoodSelectBean liveGoodSelectBean, BaseViewHolder baseViewHolder) {
        this.adapter = liveGoodSelectAdapter;
        this.goodsBean = liveGoodSelectBean;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Runs before the size check, so the bean ends in state 0 whichever branch is taken.
        this.goodsBean.setSortBtnType(0);
        // With one item or none, the selectListener is not called and only this row is redrawn.
        if (this.adapter.data.size() > 1) {
            this.adapter.selectListener.onSortFilter(this.holder.getAdapterPosition());
        } else {
            this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
        }
    }
}
