/*
 * Tapping the price input shows its cursor and opens the keyboard for it, the reverse of what the
 * preset-price buttons do.
 */
package qiso.czc.customview.widget;

import android.view.View;

import qiso.czc.utils.common.KeyboardUtil;

class SharePictureFocusListener implements View.OnClickListener {
    final SharePictureDialog dialog;

    SharePictureFocusListener(SharePictureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.priceInput.setCursorVisible(true);
        KeyboardUtil.showKeyboard(dialog.priceInput);
    }
}
