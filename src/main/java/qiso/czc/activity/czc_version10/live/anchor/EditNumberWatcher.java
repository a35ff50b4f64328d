/*
 * Updates numberText with the subtitle input's character count after each edit.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows how many characters the subtitle input holds.
 */
class EditNumberWatcher implements TextWatcher {
    final GoodSubtitleConvertListener owner;
    final TextView numberText;

    EditNumberWatcher(GoodSubtitleConvertListener owner, TextView numberText) {
        this.owner = owner;
        this.numberText = numberText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // length counts every character, spaces included, so typing "ab c" shows 4.
        numberText.setText(String.valueOf(editable.length()));
    }
}
