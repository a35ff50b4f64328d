/*
 * Passes each click that gets through ButterKnife's debouncing to clickPageViewTabs, with the
 * clicked view, so the activity decides which top tab was chosen. After one click, further clicks
 * are dropped until a re-enable posted to the main thread runs.
 */
package qiso.czc.activity.czc_version10;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Description:预售顶部条目点击切换
 */

 class PresellPageTabClickListener extends DebouncingOnClickListener { final PresellPrefectureActivity$$ViewBinder binder;
    final PresellPrefectureActivity activity;

    PresellPageTabClickListener(PresellPrefectureActivity$$ViewBinder binder, PresellPrefectureActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View v) {
        activity.clickPageViewTabs(v);

    }
}
