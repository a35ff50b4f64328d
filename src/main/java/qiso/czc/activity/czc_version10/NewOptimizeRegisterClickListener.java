/*
 * Opens the region picker dialog for the registration form and hides the soft keyboard from the
 * clicked view's window.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.utils.common.DebugLog;

class NewOptimizeRegisterClickListener implements View.OnClickListener {
    final NewOptimizeRegisterActivity activity;

    NewOptimizeRegisterClickListener(NewOptimizeRegisterActivity newOptimizeRegisterActivity) {
        this.activity = newOptimizeRegisterActivity;
    }

    @Override
    public void onClick(View view) {
        // The DialogHelper is built and bound to regionInput only on the first click; later clicks
        // reuse the same instance and simply show it again.
        if (this.activity.dialogHelper == null) {
            this.activity.dialogHelper = new DialogHelper(this.activity.context);
            this.activity.dialogHelper.showAreas(this.activity.regionInput, 1);
        }
        this.activity.dialogHelper.show();
        DebugLog.logDebug("1101", "touch");
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
