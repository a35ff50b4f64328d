/*
 * Handles the no-payment dialog's single action by opening TimesBuyActivity with the same "0" and
 * "1" arguments that AnchorFinishListener uses.
 */
package qiso.czc.fragment.cn.Live;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.liveDialog.live.PayNoDialog;

class TicketPurchaseListener implements
        PayNoDialog.PayNoCallback {


    final LiveAnchorFinishFragment fragment;

    TicketPurchaseListener(LiveAnchorFinishFragment liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void checkNumberTickets() {
        TimesBuyActivity.start(fragment.getActivity(), "0", "1");
    }
}
