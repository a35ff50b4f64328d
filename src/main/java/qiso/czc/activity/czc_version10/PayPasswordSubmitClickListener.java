/*
 * Passes each debounced click on the bound view to
 * User_Set_PayPassword_Security_EditActivity.onClick, which receives the clicked view and decides
 * what to do with it. The binder reference is stored but not read here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPasswordSubmitClickListener extends DebouncingOnClickListener {
    final User_Set_PayPassword_Security_EditActivity activity;
    final User_Set_PayPassword_Security_EditActivity$$ViewBinder binder;

    PayPasswordSubmitClickListener(User_Set_PayPassword_Security_EditActivity$$ViewBinder user_Set_PayPassword_Security_EditActivity$$ViewBinder, User_Set_PayPassword_Security_EditActivity user_Set_PayPassword_Security_EditActivity) {
        this.binder = user_Set_PayPassword_Security_EditActivity$$ViewBinder;
        this.activity = user_Set_PayPassword_Security_EditActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
