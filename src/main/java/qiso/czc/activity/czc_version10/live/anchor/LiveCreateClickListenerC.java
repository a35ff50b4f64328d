/*
 * Sends a click to LiveCreateActivity.onClick along with the view; DebouncingOnClickListener, the
 * base class, drops rapid repeat clicks ahead of doClick, so a fast double tap counts once.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveCreateClickListenerC extends DebouncingOnClickListener {
    final LiveCreateActivity$$ViewBinder binder;
    final LiveCreateActivity activity;

    LiveCreateClickListenerC(LiveCreateActivity$$ViewBinder binder, LiveCreateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
