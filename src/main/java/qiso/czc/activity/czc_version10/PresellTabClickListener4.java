/*
 * Forwards tab clicks to the presell activity's clickPageViewTabs with the clicked view. The
 * debouncing base class drops further clicks until the main thread has finished handling the
 * current one.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PresellTabClickListener4 extends DebouncingOnClickListener {
    private final PresellPrefectureActivity$$ViewBinder binder;
    private final PresellPrefectureActivity presellActivity;

    PresellTabClickListener4(PresellPrefectureActivity$$ViewBinder binder, PresellPrefectureActivity presellPrefectureActivity) {
        this.binder = binder;
        this.presellActivity = presellPrefectureActivity;
    }

    @Override
    public void doClick(View view) {
        presellActivity.clickPageViewTabs(view);
    }
}
