/*
 * Click handler that resets the goods item's sort-button type to 0, then either hands the row
 * position to the outer callback or redraws only that row; it matches the sort-reset listener
 * except that it calls onSwipeStarted instead of onRefreshed.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;

class SortResetAlternateClickListener implements View.OnClickListener {
    final SelectGoodAdapter adapter;
    final LiveGoodManagerDialogBean goods;
    final BaseViewHolder holder;

    SortResetAlternateClickListener(SelectGoodAdapter adapter, LiveGoodManagerDialogBean goods, BaseViewHolder holder) {

        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        goods.setSortBtnType(0);
        // Several items are reordered through onSwipeStarted (up one); a single item only redraws its
        // own row.
        if (adapter.data.size()>1) {
            adapter.callback.getCallback().onSwipeStarted(holder.getAdapterPosition());
        }else{
            adapter.notifyItemChanged(holder.getAdapterPosition());
        }

    }
}
