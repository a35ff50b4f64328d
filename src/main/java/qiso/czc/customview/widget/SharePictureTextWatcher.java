/*
 * Keeps the share dialog's selected price in step with the typed price.
 */
package qiso.czc.customview.widget;

import android.text.Editable;
import android.text.TextWatcher;

import qiso.czc.activity.czc_version10.R;

class SharePictureTextWatcher implements TextWatcher {
    final SharePictureDialog dialog;

    SharePictureTextWatcher(SharePictureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read as an int: 0, 5 and 10 select the matching preset button id, any other
        // number is passed on as the raw value, and empty text selects no price. Typing 7 calls
        // selectPrice(7).
        if (dialog.priceInput.getText().length() > 0) {
            String priceString = dialog.priceInput.getText().toString();
            int price = Integer.parseInt(priceString);
            if (price == 5) {
                dialog.selectPrice(R.id.share_5_price);
            } else if (price == 0) {
                dialog.selectPrice(R.id.share_no_price);
            } else if (price == 10) {
                dialog.selectPrice(R.id.share_10_price);
            } else {
                dialog.selectPrice(price);
            }
        } else {
            dialog.selectPrice(R.id.share_no_price);
        }
    }
}
