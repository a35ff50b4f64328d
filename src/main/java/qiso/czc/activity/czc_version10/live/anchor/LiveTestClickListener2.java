/*
 * Forwards a click to LiveTestActivity.onClick with the clicked view; the
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs, so a fast double
 * tap acts once.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveTestClickListener2 extends DebouncingOnClickListener {
    final LiveTestActivity$$ViewBinder binder;
    final LiveTestActivity activity;

    LiveTestClickListener2(LiveTestActivity$$ViewBinder binder, LiveTestActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
