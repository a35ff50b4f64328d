/*
 * Toggles a goods row's main flag. Clearing it happens here, followed by a redraw of the row;
 * setting it is left to the selectListener, which gets the row position.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodSelectBean;

class MainStatusClickListener implements View.OnClickListener {
    final LiveGoodSelectAdapter adapter;
    final LiveGoodSelectBean goodsBean;
    final BaseViewHolder holder;

    MainStatusClickListener(LiveGoodSelectAdapter liveGoodSelectAdapter, LiveGoodSelectBean liveGoodSelectBean, BaseViewHolder baseViewHolder) {
        this.adapter = liveGoodSelectAdapter;
        this.goodsBean = liveGoodSelectBean;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Only a mainStatus of 1 counts as set. Any other value goes to onMainStatus, which is
        // left to mark the bean and refresh the rows.
        if (this.goodsBean.getMainStatus() == 1) {
            this.goodsBean.setMainStatus(0);
            this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
            return;
        }
        this.adapter.selectListener.onMainStatus(this.holder.getAdapterPosition());
    }
}
