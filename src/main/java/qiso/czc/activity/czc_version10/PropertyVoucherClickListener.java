/*
 * Routes taps on a MyProperty_Activity view to the activity's shared onClick; the debouncing
 * parent drops quick repeats, and the binder field is only stored.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PropertyVoucherClickListener extends DebouncingOnClickListener {
    final MyProperty_Activity$$ViewBinder binder;
    final MyProperty_Activity activity;

    PropertyVoucherClickListener(MyProperty_Activity$$ViewBinder binder, MyProperty_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
