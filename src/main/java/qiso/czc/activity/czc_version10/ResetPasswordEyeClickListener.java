/*
 * Passes each debounced click on the bound view to Password_Handling_New_Activity.onClick with the
 * clicked view, the same handler other bound views use. The binder reference is stored but not
 * read here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordEyeClickListener extends DebouncingOnClickListener {
    final Password_Handling_New_Activity activity;
    final Password_Handling_New_Activity$$ViewBinder binder;

    ResetPasswordEyeClickListener(Password_Handling_New_Activity$$ViewBinder password_Handling_New_Activity$$ViewBinder, Password_Handling_New_Activity password_Handling_New_Activity) {
        this.binder = password_Handling_New_Activity$$ViewBinder;
        this.activity = password_Handling_New_Activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
