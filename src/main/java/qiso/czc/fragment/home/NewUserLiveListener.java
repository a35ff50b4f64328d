/*
 * Answers the pay-success dialog for NewUserFragment. Going live runs a live start check with mode
 * 1 against the fragment's activity, and the ticket choice opens TimesBuyActivity with the
 * arguments "1" and "0".
 */
package qiso.czc.fragment.home;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.liveDialog.live.PaySuccessDialog;
import qiso.czc.utils.common.Live.CheckStartLiveUtils;

class NewUserLiveListener implements PaySuccessDialog.PaySuccessCallback {
    final NewUserFragment fragment;

    NewUserLiveListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoLive() {
        // A new checker is created on each call; nothing is kept between calls.
        CheckStartLiveUtils checkStartLiveUtils = new CheckStartLiveUtils();
        checkStartLiveUtils.checkStartLive(1, this.fragment.getActivity());
    }

    @Override
    public void checkNumberTickets() {
        // The fragment's current activity is the launch context, so it must be attached when the
        // dialog calls back.
        TimesBuyActivity.start(this.fragment.getActivity(), "1", "0");
    }
}
