/*
 * Toggles the phone input's delete icon from afterTextChanged, the only callback with a body; the
 * other two are required by TextWatcher and left empty.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon only while the phone input has text.
 */
class InputTextWatcher implements TextWatcher {
    final LiveAddManagerActivity activity;

    InputTextWatcher(LiveAddManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // GONE rather than INVISIBLE, so an empty input keeps no space for the icon.
        activity.mIvDelete.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
