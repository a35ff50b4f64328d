/*
 * Debounced ButterKnife click binding that forwards the clicked view to
 * MyRefundDetailActivity.onClick, where the view decides the action. The binder field is stored
 * but not read here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class MyRefundDetailButtonClickListener extends DebouncingOnClickListener {

    final MyRefundDetailActivity$$ViewBinder binder;
    final MyRefundDetailActivity activity;

    public MyRefundDetailButtonClickListener(MyRefundDetailActivity$$ViewBinder binder, MyRefundDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
