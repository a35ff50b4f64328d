/*
 * Clickable text span for AnchorForbidActivity that opens online chat only when
 * requestCameraAndStoragePermissions returns true; otherwise the click does nothing more here.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.text.style.ClickableSpan;
import android.view.View;

import qiso.czc.utils.common.OnlineChatHelper;
import qiso.czc.utils.common.PermissionUtils;

class ForbidSpanClickListener extends ClickableSpan {
    final AnchorForbidActivity activity;

    ForbidSpanClickListener(AnchorForbidActivity activity) { this.activity = activity;}

    @Override
    public void onClick(View widget) {
        if (PermissionUtils.requestCameraAndStoragePermissions(activity)) {
            new OnlineChatHelper().open(activity);
        }
    }
}
