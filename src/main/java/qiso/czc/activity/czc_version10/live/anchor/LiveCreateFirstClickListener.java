/*
 * Forwards each debounced click on a view bound for LiveCreateActivity to the activity's own
 * onClick, which tells views apart by their id.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener helper class for LiveCreateActivity.
 */
class LiveCreateFirstClickListener extends DebouncingOnClickListener
{
    final LiveCreateActivity$$ViewBinder binder;
    final LiveCreateActivity activity;

    LiveCreateFirstClickListener( LiveCreateActivity$$ViewBinder binder, LiveCreateActivity activity )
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
