/*
 * Forwards each debounced click on a view bound for LiveRoomSettingActivity to the activity's
 * onClick, which tells views apart by their id.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener helper class for LiveRoomSettingActivity.
 */
class LiveRoomSettingFirstClickListener extends DebouncingOnClickListener
{
    final LiveRoomSettingActivity$$ViewBinder binder;
    final LiveRoomSettingActivity activity;

    LiveRoomSettingFirstClickListener( LiveRoomSettingActivity$$ViewBinder binder, LiveRoomSettingActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        // Butter Knife's base class drops repeat clicks before this runs.
        activity.onClick( view );
    }
}
