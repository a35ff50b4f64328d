/*
 * Handles the theme screen's back button: hides the soft keyboard first, while the activity is
 * still running, then finishes it.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.KeyboardUtil;

class ThemeBackClickListener implements View.OnClickListener {
    final LiveThemeCreateActivity activity;

    ThemeBackClickListener(LiveThemeCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboardInActivity(activity);
        activity.finish();
    }
}
