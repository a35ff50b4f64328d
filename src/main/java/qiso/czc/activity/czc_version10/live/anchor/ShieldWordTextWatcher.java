/*
 * Watches the shield-word input only to write its current text to the debug log after each change;
 * it changes no state on the activity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.text.Editable;
import android.text.TextWatcher;

import qiso.czc.utils.common.DebugLog;

/**
 * Logs the shield word being typed; the add button checks the input itself (canAddWord).
 */
class ShieldWordTextWatcher implements TextWatcher {
    final LiveShieldWordManagerActivity activity;

    ShieldWordTextWatcher(LiveShieldWordManagerActivity activity) {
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
        // Logs the whole text after every edit, not just the part that changed.
        DebugLog.logInfo("afterTextChanged", editable.toString());
    }
}
