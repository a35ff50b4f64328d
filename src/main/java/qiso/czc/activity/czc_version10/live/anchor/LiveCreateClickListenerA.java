/*
 * Forwards a click to LiveCreateActivity.onClick with the clicked view; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs, so a quick
 * double tap acts once.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveCreateClickListenerA extends DebouncingOnClickListener {
    final LiveCreateActivity$$ViewBinder binder;
    final LiveCreateActivity activity;

    LiveCreateClickListenerA(LiveCreateActivity$$ViewBinder binder, LiveCreateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
