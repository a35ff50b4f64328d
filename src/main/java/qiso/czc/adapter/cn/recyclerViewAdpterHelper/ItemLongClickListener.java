/*
 * Forwards a long click to the adapter's long-click listener with layout position minus header
 * count, and returns that listener's result so it decides whether the long click is consumed.
 */
package qiso.czc.adapter.cn.recyclerViewAdpterHelper;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final BaseRecyclerAdapter adapter;
    final BaseViewHolder holder;

    ItemLongClickListener(BaseRecyclerAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public boolean onLongClick(View v) {
        return adapter.itemLongClickListener.onItemLongClick(v, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
    }
}
