/*
 * Forwards a tap to the callback held by SelectGoodAdapter, passing the holder's current position
 * with the goods id and status read from the bean.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;

class GoodManagerClickListener implements View.OnClickListener{
    final SelectGoodAdapter adapter;
     final BaseViewHolder holder;
     final LiveGoodManagerDialogBean bean;
    GoodManagerClickListener(SelectGoodAdapter adapter, BaseViewHolder holder, LiveGoodManagerDialogBean bean){
        this.adapter=adapter;
        this.holder=holder;
        this.bean=bean;
    }
    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows moves since binding; it can be -1
        // (NO_POSITION) while adapter changes are pending or after the holder is removed.
        adapter.callback.updateGoodsStatus(holder.getAdapterPosition(),bean.getGoodsId(),bean.getStatus());
    }
}
