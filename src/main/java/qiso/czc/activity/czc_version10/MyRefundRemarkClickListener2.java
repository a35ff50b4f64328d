/*
 * Debounced Butter Knife click binding for the refund remark page. Accepted clicks are handed to
 * the activity's onClick, which tells the clicked views apart.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRefundRemarkClickListener2 extends DebouncingOnClickListener {
    final MyRefundRemarkActivity$$ViewBinder binder;
    final MyRefundRemarkActivity activity;

    MyRefundRemarkClickListener2(MyRefundRemarkActivity$$ViewBinder MyRefundRemarkActivity$$viewbinder, MyRefundRemarkActivity activity) {
        binder = MyRefundRemarkActivity$$viewbinder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
