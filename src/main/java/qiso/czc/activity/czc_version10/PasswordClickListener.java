/*
 * ButterKnife debouncing click listener for Password_Handling2_New_Activity. The base class
 * filters rapid repeat taps, and each accepted click forwards the tapped view to the activity's
 * onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordClickListener extends DebouncingOnClickListener {
    final Password_Handling2_New_Activity$$ViewBinder binder;
    final Password_Handling2_New_Activity target;

    PasswordClickListener(Password_Handling2_New_Activity$$ViewBinder binder, Password_Handling2_New_Activity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
