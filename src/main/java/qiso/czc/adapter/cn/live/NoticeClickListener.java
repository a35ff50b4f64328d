/*
 * Forwards a tap on a recommend card to the adapter's OnNoticeClickListener with the tapped view,
 * the holder's position at tap time and the bound bean.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveNoticeInfoBean;

class NoticeClickListener implements View.OnClickListener {
    final LiveRecommendAdapter adapter;
    final BaseViewHolder holder;
    final LiveNoticeInfoBean bean;

    NoticeClickListener(LiveRecommendAdapter liveRecommendAdapter, BaseViewHolder baseViewHolder, LiveNoticeInfoBean liveNoticeInfoBean) {
        this.adapter = liveRecommendAdapter;
        this.holder = baseViewHolder;
        this.bean = liveNoticeInfoBean;
    }

    @Override
    public void onClick(View view) {
        // The adapter stores whatever listener it was given, including null, in which case taps do
        // nothing.
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(view, this.holder.getAdapterPosition(), this.bean);
        }
    }
}
