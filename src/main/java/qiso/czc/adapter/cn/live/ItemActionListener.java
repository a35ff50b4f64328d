/*
 * Turns a click on a row into a page change on the owning LiveLazyAdapter, passing the row's index
 * among data items rather than its adapter position.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.utils.common.DebouncedClickListener;

class ItemActionListener extends DebouncedClickListener {
    final LiveLazyAdapter owner;
    final BaseViewHolder holder;

    ItemActionListener(LiveLazyAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;

    }

    @Override
    protected void onDebouncedClick(View v) {
        // Header rows are subtracted, so with one header an adapter position of 3 reports index 2.
        owner.callback.onPageChanged(holder.getAdapterPosition() - owner.getHeaderLayoutCount());
    }
}
