/*
 * Keeps DialogInputNum's count in step with its number field and forces the field back to 1 when
 * the typed value parses to 0 or less.
 */
package qiso.czc.customview.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import qiso.czc.utils.common.NumberUtils;

class NumTextWatcher implements TextWatcher {

    final DialogInputNum dialog;

    NumTextWatcher(DialogInputNum dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 数量不大于0时重置为1
        if (!TextUtils.isEmpty(s)) {

            if (NumberUtils.parseIntOrZero(s.toString()) <= 0) {

                // Setting the text calls onTextChanged again with "1", which takes the else branch
                // and sets count to 1; empty text leaves count unchanged.
                dialog.numEt.setText("1");
                dialog.count = 1;

            } else {

                dialog.count = NumberUtils.parseIntOrZero(s.toString());
            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
