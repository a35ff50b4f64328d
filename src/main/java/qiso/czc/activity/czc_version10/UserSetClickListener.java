/*
 * Dialog button listener for User_SetActivity. After DialogHelper's dismiss listener handles the
 * click, it clears all activity data and calls LogoutHelper.logout.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.im.chat.LogoutHelper;

class UserSetClickListener extends DialogHelper.DialogDismissListener {
    final User_SetActivity activity;

    UserSetClickListener(User_SetActivity activity, DialogHelper dialogHelper) {
        // dialogHelper.super() makes the given DialogHelper the enclosing instance of this
        // inner-class listener.
        dialogHelper.super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A failure in clearAllData skips logout, since both calls share one try block.
        try {
            this.activity.clearAllData();
            LogoutHelper.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
