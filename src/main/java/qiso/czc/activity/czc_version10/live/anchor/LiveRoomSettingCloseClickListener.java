/*
 * Plain click listener that finishes LiveRoomSettingActivity when clicked; unlike the other
 * setting listeners, it has no debouncing.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

/**
 * Click listener helper class for LiveRoomSettingActivity.
 */
class LiveRoomSettingCloseClickListener implements View.OnClickListener
{
    final LiveRoomSettingActivity activity;

    LiveRoomSettingCloseClickListener( LiveRoomSettingActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View view )
    {
        activity.finish();
    }
}
