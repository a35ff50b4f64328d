/*
 * Click handler that asks the adapter callback to update the distribute status for the bound goods
 * item, passing its id and the row's position.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;

class GoodsPositionClickListener implements View.OnClickListener{

    final SelectGoodAdapter adapter;
    final LiveGoodManagerDialogBean goods;
    final BaseViewHolder holder;

    GoodsPositionClickListener(SelectGoodAdapter adapter, LiveGoodManagerDialogBean goods, BaseViewHolder holder) {

        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Order is id first, then position, unlike the explain listener; position is read at click
        // time so it reflects moves since binding.
        adapter.callback.updateDistributeStatus(goods.getGoodsId(),holder.getAdapterPosition());
    }
}
