/*
 * Lets the theme view's close event hide that view on the test dialog screen.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.Live.LiveThemeView;

class CloseThemeViewListener implements LiveThemeView.CloseViewListener {

    final TestAnchorDialog dialog;

    CloseThemeViewListener(TestAnchorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCloseViewListener() {
        // The view is only hidden, not removed, so it can be shown again later.
        dialog.themeView.setVisibility(View.GONE);
    }
}
