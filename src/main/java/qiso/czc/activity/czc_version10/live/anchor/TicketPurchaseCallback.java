/*
 * Receives the ticket request from the low-time PayNoDialog and opens TimesBuyActivity. It reaches
 * AnchorActivity's context through AnchorCountdownListener and then CountdownRequestCallback.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.liveDialog.live.PayNoDialog;

class TicketPurchaseCallback implements PayNoDialog.PayNoCallback {
    final AnchorCountdownListener parent;
    TicketPurchaseCallback(AnchorCountdownListener parent) {
        this.parent = parent;
    }

    public void checkNumberTickets() {
        TimesBuyActivity.start(this.parent.parent.activity.context, "0", "2");
    }
}
