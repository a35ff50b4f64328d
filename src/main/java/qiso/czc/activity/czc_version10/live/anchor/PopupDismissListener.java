/*
 * When a popup closes, re-applies LiveGoodSelectActivity's tab styling for currentTab, so the
 * header matches the tab still selected.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final LiveGoodSelectActivity activity;

    PopupDismissListener(LiveGoodSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.updateTabStyle(activity.currentTab);
    }
}
