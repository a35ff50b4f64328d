/*
 * Click handler for a brand row's goods image that passes the row's item view and current layout
 * position to the adapter's OnItemClickListener.
 */
package qiso.czc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BrandItemClickListener implements View.OnClickListener {
    final BrandAdapter adapter;
    final RecyclerView.ViewHolder holder;

    BrandItemClickListener(BrandAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time, so it follows the row after items
        // move.
        int postion = holder.getLayoutPosition();
        adapter.listener.onItemClick(((BrandAdapter.BrandViewHolder) holder).itemView, postion);
    }
}
