/*
 * Passes each click that gets through ButterKnife's debouncing on to TimeSellActivity.onClick,
 * along with the view that was clicked.
 */
package qiso.czc.activity.czc_version10;

import butterknife.internal.DebouncingOnClickListener;

class TimeSellClickListener2 extends DebouncingOnClickListener { final TimeSellActivity$$ViewBinder binder;
    final TimeSellActivity activity;

    TimeSellClickListener2(TimeSellActivity$$ViewBinder binder, TimeSellActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        activity.onClick(view);
    }
}
