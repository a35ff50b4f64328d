/*
 * Routes the clicked view to LiveCreateActivity.onClick; rapid repeat clicks are filtered out by
 * the DebouncingOnClickListener base before doClick runs, so a fast double tap triggers one call.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveCreateClickListenerD extends DebouncingOnClickListener {
    final LiveCreateActivity$$ViewBinder binder;
    final LiveCreateActivity activity;

    LiveCreateClickListenerD(LiveCreateActivity$$ViewBinder binder, LiveCreateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
