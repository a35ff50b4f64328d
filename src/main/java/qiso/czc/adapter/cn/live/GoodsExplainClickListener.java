/*
 * Click handler for a goods row that passes the row's current position, the goods id and the goods
 * item's current explain status to the adapter callback's updateExplainStatus.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;

class GoodsExplainClickListener implements View.OnClickListener{
    final SelectGoodAdapter adapter;
    final BaseViewHolder holder;
    final LiveGoodManagerDialogBean goods;

    GoodsExplainClickListener(SelectGoodAdapter adapter, BaseViewHolder holder, LiveGoodManagerDialogBean goods) {
        this.adapter = adapter;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // Position is read at click time, not captured at bind, so it follows moves since binding;
        // RecyclerView gives NO_POSITION (-1) while the row is being removed.
        adapter.callback.updateExplainStatus(holder.getAdapterPosition(),goods.getGoodsId(),goods.getExplainStatus());
    }
}
