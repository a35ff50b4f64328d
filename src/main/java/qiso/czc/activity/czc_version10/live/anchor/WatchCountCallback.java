/*
 * Receives the final watch count from the anchor's finish fragment and shows it, formatted by
 * StringUtil with a 观看 suffix, in the activity's counter text and its header view.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import qiso.czc.utils.common.Live.StringUtil;

import qiso.czc.fragment.cn.Live.LiveAnchorFinishFragment;

/**
 * Finished callback helper class for AnchorActivity.
 */
class WatchCountCallback implements LiveAnchorFinishFragment.FinishListener
{
    final AnchorActivity activity;

    WatchCountCallback( AnchorActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFinished( String watchCount )
    {
        // Long.valueOf throws NumberFormatException if watchCount is null or not a whole number.
        activity.tvLiveNumber.setText( StringUtil.getNumberLiveStr( Long.valueOf( watchCount ).longValue() ) + "观看" );
        activity.headView.setUserWatch( StringUtil.getNumberLiveStr( Long.valueOf( watchCount ) ) + "观看" );
    }
}
