/*
 * Passes each click, after Butter Knife's debouncing filter, to the pay-password security edit
 * activity's onClick together with the clicked view. That one handler serves every view bound
 * through this listener.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPasswordDebounceClick extends DebouncingOnClickListener {
    final User_Set_PayPassword_Security_EditActivity$$ViewBinder binder;
    final User_Set_PayPassword_Security_EditActivity activity;

    PayPasswordDebounceClick(User_Set_PayPassword_Security_EditActivity$$ViewBinder binder, User_Set_PayPassword_Security_EditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
