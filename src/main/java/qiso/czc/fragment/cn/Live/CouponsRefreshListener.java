/*
 * When the coupons dialog reports that a ticket was used, it reaches the audience fragment through
 * the LiveActionCallback it was built with and reloads the goods list.
 */
package qiso.czc.fragment.cn.Live;

import qiso.czc.customview.cn.live.LivecouponsDialog;

class CouponsRefreshListener implements LivecouponsDialog.OnTicketUseListener {


    final LiveActionCallback actionCallback;

    CouponsRefreshListener(LiveActionCallback liveactioncallback) {
        this.actionCallback = liveactioncallback;
    }

    @Override
    public void onTicketUse() {
        this.actionCallback.fragment.showGoodsList();
    }
}
