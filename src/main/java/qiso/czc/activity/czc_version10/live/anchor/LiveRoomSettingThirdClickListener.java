/*
 * Relays debounced clicks from a LiveRoomSettingActivity view to the activity's shared onClick
 * handler, which branches on the clicked view's id.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener helper class for LiveRoomSettingActivity.
 */
class LiveRoomSettingThirdClickListener extends DebouncingOnClickListener
{
    final LiveRoomSettingActivity$$ViewBinder binder;
    final LiveRoomSettingActivity activity;

    LiveRoomSettingThirdClickListener( LiveRoomSettingActivity$$ViewBinder binder, LiveRoomSettingActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View view )
    {
        // Repeated taps that arrive too quickly are dropped by the base class.
        activity.onClick( view );
    }
}
