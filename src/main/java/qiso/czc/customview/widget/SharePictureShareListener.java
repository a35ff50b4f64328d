/*
 * Shares the dialog's content, title and description through ShareHelper, hiding the price input's
 * keyboard before the share starts.
 */
package qiso.czc.customview.widget;

import android.view.View;

import qiso.czc.utils.common.KeyboardUtil;
import qiso.czc.utils.common.ShareHelper;

class SharePictureShareListener implements View.OnClickListener {
    final SharePictureDialog dialog;

    SharePictureShareListener(SharePictureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(dialog.priceInput);
        ShareHelper.getInstance().share(dialog.getContext(), dialog.shareContent, dialog.shareTitle, dialog.shareDescription);
    }
}
