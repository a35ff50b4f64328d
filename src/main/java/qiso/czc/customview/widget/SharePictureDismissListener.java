/*
 * Closes the share-picture dialog, hiding the keyboard for the price input first so it doesn't
 * stay on screen after the dialog goes.
 */
package qiso.czc.customview.widget;

import android.view.View;

import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.utils.common.KeyboardUtil;

class SharePictureDismissListener implements View.OnClickListener {
    final SharePictureDialog dialog;
    final BaseNiceDialog niceDialog;

    SharePictureDismissListener(SharePictureDialog dialog, BaseNiceDialog niceDialog) {
        this.dialog = dialog;
        this.niceDialog = niceDialog;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(dialog.priceInput);
        niceDialog.dismiss();
    }
}
