/*
 * Forwards a tap on the back button of the photo screen to PhotoActivity.click, passing the tapped
 * view so that click can tell which control fired.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife 绑定：返回按钮（防连点）转给 PhotoActivity.click。
 */
class PhotoBackClickListener extends DebouncingOnClickListener {
    final PhotoActivity$$ViewBinder binder;
    final PhotoActivity target;

    PhotoBackClickListener(PhotoActivity$$ViewBinder binder, PhotoActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base calls doClick only for taps it does not drop as quick repeats.
        target.click(view);
    }
}
