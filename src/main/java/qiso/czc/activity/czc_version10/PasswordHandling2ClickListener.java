/*
 * Butter Knife debounced click binding that passes the clicked view to
 * Password_Handling2_New_Activity.onClick. That method picks the action from the view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordHandling2ClickListener extends DebouncingOnClickListener {
    final Password_Handling2_New_Activity$$ViewBinder binder;
    final Password_Handling2_New_Activity activity;

    PasswordHandling2ClickListener(Password_Handling2_New_Activity$$ViewBinder binder, Password_Handling2_New_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
