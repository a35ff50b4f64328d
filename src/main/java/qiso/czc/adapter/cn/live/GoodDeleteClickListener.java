/*
 * Click handler that sends the bound row's adapter position to the adapter's selectListener as a
 * delete request.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;

class GoodDeleteClickListener implements View.OnClickListener {
    final LiveGoodSelectAdapter adapter;
    final BaseViewHolder holder;

    GoodDeleteClickListener(LiveGoodSelectAdapter liveGoodSelectAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = liveGoodSelectAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        // The position is read from the holder when the tap happens, not when the listener was
        // created, and is passed as the only argument to onDelete.
        this.adapter.selectListener.onDelete(this.holder.getAdapterPosition());
    }
}
