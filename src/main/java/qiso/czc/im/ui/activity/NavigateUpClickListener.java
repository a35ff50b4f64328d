/*
 * Sends a toolbar back-arrow click to the activity's onNavigateUpClicked.
 */
package qiso.czc.im.ui.activity;

import android.view.View;

/**
 * 工具栏返回箭头
 */
class NavigateUpClickListener implements View.OnClickListener {
    final BaseUIActivity activity;

    NavigateUpClickListener(BaseUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNavigateUpClicked();
    }
}
