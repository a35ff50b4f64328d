/*
 * Click handler that resets the goods item's sort-button type to 0 and then redraws that row alone
 * or hands its position to the outer callback.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;

class SelectGoodSortResetClickListener implements View.OnClickListener{

    final SelectGoodAdapter adapter;
    final LiveGoodManagerDialogBean goods;
    final BaseViewHolder holder;

    SelectGoodSortResetClickListener(SelectGoodAdapter adapter, LiveGoodManagerDialogBean goods, BaseViewHolder holder) {

        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The model is reset before any redraw, so the rebinding row already shows the cleared
        // sort state.
        goods.setSortBtnType(0);
        // With more than one item, the callback's onRefreshed takes the row position; a lone item
        // just redraws in place.
        if (adapter.data.size()>1) {
            adapter.callback.getCallback().onRefreshed(holder.getAdapterPosition());
        }else{
            adapter.notifyItemChanged(holder.getAdapterPosition());
        }
    }
}
