/*
 * A debounced ButterKnife listener for the password management screen; each click that passes the
 * debounce is forwarded with its view to Password_Handling2_New_Activity.onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 账号管理-密码管理
 */

class PasswordHandlingBinderClickListener extends DebouncingOnClickListener {
    final Password_Handling2_New_Activity$$ViewBinder viewBinder;
    final Password_Handling2_New_Activity activity;

    PasswordHandlingBinderClickListener(Password_Handling2_New_Activity$$ViewBinder password_Handling2_New_Activity$$ViewBinder, Password_Handling2_New_Activity password_Handling2_New_Activity) {
        this.viewBinder = password_Handling2_New_Activity$$ViewBinder;
        this.activity = password_Handling2_New_Activity;
    }

    /**
     * The base class suppresses repeat taps within the same frame cycle before this runs.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
