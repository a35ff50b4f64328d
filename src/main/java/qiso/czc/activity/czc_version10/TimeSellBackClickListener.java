/*
 * Butter Knife wrapper for the flash-sale back button. doClick sends the view to
 * TimeSellActivity.onClick, which finishes the screen on that id, and the debouncing base class
 * ignores taps that come too quickly.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded unchanged to the activity's onClick.
 */
class TimeSellBackClickListener extends DebouncingOnClickListener {
    final TimeSellActivity$$ViewBinder binder;
    final TimeSellActivity activity;
    TimeSellBackClickListener(TimeSellActivity$$ViewBinder binder,TimeSellActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
