/*
 * Click handler that flips the goods item's sort-button type between 1 and 0 and redraws the row
 * so its bind code shows the new state.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;

class SortToggleClickListener implements View.OnClickListener{

    final SelectGoodAdapter adapter;
    final LiveGoodManagerDialogBean goods;
    final BaseViewHolder holder;

    SortToggleClickListener(SelectGoodAdapter adapter, LiveGoodManagerDialogBean goods, BaseViewHolder holder) {

        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 1, such as 0 or an unexpected 2, becomes 1; only 1 goes back to 0.
        if (goods.getSortBtnType() == 1) {
            goods.setSortBtnType(0);
        } else {
            goods.setSortBtnType(1);
        }
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
