/*
 * Debounced cancel action for the subtitle dialog. It dismisses the dialog and hides the keyboard
 * through the owning GoodSubtitleConvertListener's activity, and leaves the goods unchanged.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.utils.common.DebouncedClickListener;

class DialogCancelClick extends DebouncedClickListener {
    final GoodSubtitleConvertListener owner;
    final BaseNiceDialog dialog;


    DialogCancelClick(GoodSubtitleConvertListener owner, BaseNiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    protected void onDebouncedClick(View view) {
        dialog.dismiss();
        owner.activity.hideKeyboard();
    }
}
