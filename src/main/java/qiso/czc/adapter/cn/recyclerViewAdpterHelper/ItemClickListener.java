/*
 * Forwards a row click to the adapter's item click listener with the data index, taken as layout
 * position minus header count, so position 3 becomes 2 when a header exists.
 */
package qiso.czc.adapter.cn.recyclerViewAdpterHelper;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final BaseViewHolder holder;

    ItemClickListener(BaseRecyclerAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(v, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
    }
}
