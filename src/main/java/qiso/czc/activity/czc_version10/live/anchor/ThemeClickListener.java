/*
 * Saves the live theme card, but only when the activity's input check passes.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class ThemeClickListener implements View.OnClickListener {
    final LiveThemeCreateActivity activity;

    ThemeClickListener(LiveThemeCreateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // 验证输入数据
        if (activity.validateInput()) {
            // Returns without saving when validation fails.
            activity.submitCard();
        }
    }
}
