/*
 * Butter Knife wrapper for the refund screen. doClick hands the clicked view to
 * MyRefundApplyActivity.onClick, and the debouncing base class drops repeat taps that arrive
 * before the current click is handled.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks to the screen's onClick.
 */
class SubmitBtnClickListener extends DebouncingOnClickListener {
    final MyRefundApplyActivity$$ViewBinder binder;
    final MyRefundApplyActivity activity;

    SubmitBtnClickListener(MyRefundApplyActivity$$ViewBinder binder, MyRefundApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
