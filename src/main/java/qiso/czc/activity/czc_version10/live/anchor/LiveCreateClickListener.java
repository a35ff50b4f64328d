/*
 * Routes a click from ButterKnife's DebouncingOnClickListener, which calls doClick, to the
 * create-live screen's onClick with the same view, so that screen's single handler receives it.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveCreateClickListener extends DebouncingOnClickListener {
    final LiveCreateActivity$$ViewBinder binder;
    final LiveCreateActivity activity;

    LiveCreateClickListener(LiveCreateActivity$$ViewBinder binder, LiveCreateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
