/*
 * Relays debounced clicks from a LiveCreateActivity view to the activity's shared onClick handler,
 * which branches on the clicked view's id.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener helper class for LiveCreateActivity.
 */
class LiveCreateSecondClickListener extends DebouncingOnClickListener
{
    final LiveCreateActivity$$ViewBinder binder;
    final LiveCreateActivity activity;

    LiveCreateSecondClickListener( LiveCreateActivity$$ViewBinder binder, LiveCreateActivity activity )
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
