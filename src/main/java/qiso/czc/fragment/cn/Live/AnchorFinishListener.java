/*
 * Routes the two choices of a payment-success dialog on the anchor finish screen: going live opens
 * LiveCreateActivity, and checking tickets opens TimesBuyActivity, both started from the
 * fragment's host activity.
 */
package qiso.czc.fragment.cn.Live;

import android.content.Context;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveCreateActivity;
import qiso.czc.liveDialog.live.PaySuccessDialog;

class AnchorFinishListener implements
        PaySuccessDialog.PaySuccessCallback {


    final LiveAnchorFinishFragment fragment;

    AnchorFinishListener(LiveAnchorFinishFragment liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onGoLive() {
        LiveCreateActivity.start((Context) fragment.getActivity());
    }

    @Override
    public void checkNumberTickets() {
        TimesBuyActivity.start(fragment.getActivity(), "0", "1");
    }
}
