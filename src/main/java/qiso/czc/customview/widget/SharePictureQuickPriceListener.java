/*
 * Handles the share dialog's mode and preset-price buttons, hiding the price cursor and keyboard
 * first.
 */
package qiso.czc.customview.widget;

import android.view.View;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.KeyboardUtil;

class SharePictureQuickPriceListener implements View.OnClickListener {
    final SharePictureDialog dialog;
    final int priceType;

    SharePictureQuickPriceListener(SharePictureDialog dialog, int priceType) {
        this.dialog = dialog;
        this.priceType = priceType;
    }

    @Override
    public void onClick(View view) {
        dialog.priceInput.setCursorVisible(false);
        KeyboardUtil.hideKeyboard(dialog.priceInput);
        // Values 1 to 3 choose a mode; the three preset ids clear the typed price and select that
        // preset; anything else only hides the keyboard.
        switch (priceType) {
            case 1:
            case 2:
            case 3:
                dialog.selectMode(priceType);
                break;
            case R.id.share_no_price:
            case R.id.share_10_price:
            case R.id.share_5_price:
                // Clearing runs before selectPrice, so any text-change handling finishes first and
                // the preset is the last selection applied.
                dialog.priceInput.setText("");
                dialog.selectPrice(priceType);
                break;
            default:
                break;
        }
    }
}
