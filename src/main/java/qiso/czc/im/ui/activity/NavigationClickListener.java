/*
 * Closes the message center when the toolbar navigation is clicked.
 */
package qiso.czc.im.ui.activity;

import android.view.View;

/**
 * 工具栏返回
 */
class NavigationClickListener implements View.OnClickListener {
    final MessageCenterActivity activity;

    NavigationClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
