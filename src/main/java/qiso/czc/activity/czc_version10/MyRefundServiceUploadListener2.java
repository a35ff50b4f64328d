/*
 * Passes clicks to MyRefundServiceActivity.onClick; ButterKnife's debouncing base ignores a click
 * arriving while an earlier one is still in progress.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks to the screen's onClick.
 */
class MyRefundServiceUploadListener2 extends DebouncingOnClickListener {
    final MyRefundServiceActivity$$ViewBinder binder;
    final MyRefundServiceActivity activity;

    MyRefundServiceUploadListener2(MyRefundServiceActivity$$ViewBinder binder, MyRefundServiceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is forwarded as is, so onClick can tell the rows apart by id.
        activity.onClick(view);
    }
}
