/*
 * Passes a manager-row click to the adapter's listener, along with the position and bean captured
 * when the row was bound. The clicked view is disabled for 300 ms on every click, even when no
 * listener is set.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.model.cn.live.LiveManagerBean;
import qiso.czc.utils.common.DebugLog;

class ManagerItemClickListener implements View.OnClickListener {
    final LiveManagerAdapter adapter;
    final int position;
    final LiveManagerBean bean;

    ManagerItemClickListener(LiveManagerAdapter liveManagerAdapter, int i, LiveManagerBean liveManagerBean) {
        this.adapter = liveManagerAdapter;
        this.position = i;
        this.bean = liveManagerBean;
    }

    @Override
    public void onClick(View view) {
        // Blocks repeated clicks for 300 ms
        view.setEnabled(false);
        // The re-enable is posted to the view's own message queue, so it runs on the UI thread
        // after the delay.
        view.postDelayed(() -> view.setEnabled(true), 300);
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(view, this.position, this.bean);
            DebugLog.logError("dsdsadsdsa","dsadsadsad");
        }
    }
}
