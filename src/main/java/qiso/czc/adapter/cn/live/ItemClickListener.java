/*
 * Reports a clicked row to the owning LiveLazyAdapter's callback as a page change, using the row's
 * index among data items.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.utils.common.DebouncedClickListener;

class ItemClickListener extends DebouncedClickListener {
    final LiveLazyAdapter owner;
    final BaseViewHolder holder;

    ItemClickListener(LiveLazyAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;

    }

    @Override
    protected void onDebouncedClick(View v) {
        // With two header rows, a holder at adapter position 5 passes 5 - 2 = 3 to onPageChanged.
        owner.callback.onPageChanged(holder.getAdapterPosition() - owner.getHeaderLayoutCount());
    }
}
