/*
 * Forwards a tap on a blacklist row to the adapter's listener, with the position and bean captured
 * at bind time.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.model.cn.live.LiveBlackListBean;

class BlackListClickListener implements View.OnClickListener{
     final BlackListAdapter adapter;
      final int position;
      final LiveBlackListBean bean;
    BlackListClickListener(BlackListAdapter adapter, int position, LiveBlackListBean bean){
        this.adapter=adapter;
        this.position=position;
        this.bean=bean;
    }
    @Override
    public void onClick(final View v) {
        // Disabling the view for 300 ms makes further taps in that window do nothing, so a quick
        // double tap yields one callback.
        v.setEnabled(false);
        v.postDelayed(() -> v.setEnabled(true), 300);
        if (adapter.listener != null){
            adapter.listener.onItemClick(v,position,bean);
        }
    }
}
