/*
 * Writes the final watch count from the finish fragment into both the live-number label and the
 * head view, formatted by StringUtil.getNumberLiveStr.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import qiso.czc.utils.common.Live.StringUtil;

import qiso.czc.fragment.cn.Live.LiveAnchorFinishFragment;

class FinishWatchCountListener implements LiveAnchorFinishFragment.FinishListener {
    final AnchorCountdownListener parent;
    FinishWatchCountListener(AnchorCountdownListener parent) {
        this.parent = parent;
    }

    public void onFinished(String count) {
        // Long.valueOf throws NumberFormatException if count is null or is not a decimal number.
        this.parent.parent.activity.tvLiveNumber.setText(StringUtil.getNumberLiveStr(Long.valueOf(count).longValue()) + "观看");
        this.parent.parent.activity.headView.setUserWatch(StringUtil.getNumberLiveStr(Long.valueOf(count)) + "观看");
    }
}
