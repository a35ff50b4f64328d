/*
 * Debounced click listener that forwards each accepted click on a create-screen view to the
 * activity's onClick handler.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveCreateClickThree extends DebouncingOnClickListener {
    final LiveCreateActivity$$ViewBinder viewBinder;
    final LiveCreateActivity activity;

    LiveCreateClickThree(LiveCreateActivity$$ViewBinder binder, LiveCreateActivity activity) {
        this.viewBinder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
