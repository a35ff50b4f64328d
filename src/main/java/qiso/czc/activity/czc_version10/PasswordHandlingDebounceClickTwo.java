/*
 * Has the same body as the other password handling click class. It sends each debounced click,
 * with its view, to Password_Handling_New_Activity.onClick, so both bindings end in the same
 * handler.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordHandlingDebounceClickTwo extends DebouncingOnClickListener {
    final Password_Handling_New_Activity$$ViewBinder binder;
    final Password_Handling_New_Activity activity;

    PasswordHandlingDebounceClickTwo(Password_Handling_New_Activity$$ViewBinder binder, Password_Handling_New_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
