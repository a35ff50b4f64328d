/*
 * Passes the clicked view on to LiveCreateActivity.onClick; because the base class is
 * DebouncingOnClickListener, rapid repeat clicks are dropped before doClick is reached, so a
 * double tap acts once.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveCreateClickListenerB extends DebouncingOnClickListener {
    final LiveCreateActivity$$ViewBinder binder;
    final LiveCreateActivity activity;

    LiveCreateClickListenerB(LiveCreateActivity$$ViewBinder binder, LiveCreateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
