/*
 * Passes an edit click to the adapter's callback with the bean captured at bind time. The position
 * is read from the holder at click time and follows moves since binding. A null callback makes the
 * click do nothing, and getAdapterPosition returns -1 while the holder has no position.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveRoomInfo;

class ActivityCardEditListener implements View.OnClickListener {
    final ActivityCardAdapter adapter;
    final BaseViewHolder holder;
    final LiveRoomInfo.ActivityCardBean bean;

    ActivityCardEditListener(ActivityCardAdapter adapter, BaseViewHolder holder, LiveRoomInfo.ActivityCardBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onEdit(view, holder.getAdapterPosition(), this.bean);
        }
    }
}
