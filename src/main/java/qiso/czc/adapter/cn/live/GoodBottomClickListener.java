/*
 * Collapses a row's sort bar by setting sortBtnType to 0. With two or more items it calls the
 * presenter callback's onSwipeEnded with the row's current adapter position. With a single item it
 * only rebinds that row, which is what makes the collapsed bar appear.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;

//关闭排序操作栏，并通知回调将商品置底
class GoodBottomClickListener implements View.OnClickListener {
    final SelectGoodAdapter adapter;
    final LiveGoodManagerDialogBean bean;
    final BaseViewHolder holder;

    GoodBottomClickListener(SelectGoodAdapter adapter, LiveGoodManagerDialogBean liveGoodManagerDialogBean, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        bean = liveGoodManagerDialogBean;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        bean.setSortBtnType(0);
        if (adapter.data.size() > 1) {
            adapter.callback.getCallback().onSwipeEnded(holder.getAdapterPosition());
        } else {
            // The reset sortBtnType becomes visible only after a rebind, and in this branch that
            // rebind happens here.
            adapter.notifyItemChanged(holder.getAdapterPosition());
        }
    }
}
