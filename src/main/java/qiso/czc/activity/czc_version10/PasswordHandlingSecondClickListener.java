/*
 * Debounced ButterKnife click binding. It hands the clicked view on to
 * Password_Handling2_New_Activity.onClick, which decides what each bound view does. The binder
 * field is kept but unused here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordHandlingSecondClickListener extends DebouncingOnClickListener {
    final Password_Handling2_New_Activity$$ViewBinder binder;
    final Password_Handling2_New_Activity activity;

    PasswordHandlingSecondClickListener(Password_Handling2_New_Activity$$ViewBinder binder, Password_Handling2_New_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
