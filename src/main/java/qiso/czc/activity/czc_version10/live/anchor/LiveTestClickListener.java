/*
 * Debounced click listener that passes each accepted click on a test-screen view to the activity's
 * onClick.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveTestClickListener extends DebouncingOnClickListener {
    final LiveTestActivity$$ViewBinder viewBinder;
    final LiveTestActivity activity;

    LiveTestClickListener(LiveTestActivity$$ViewBinder binder, LiveTestActivity activity) {
        this.viewBinder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
