/*
 * Caps the live title at 15 characters and shows the current length as "n/15" in a counter view.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.text.Editable;
import android.text.TextWatcher;

import qiso.czc.utils.common.DebugLog;

class CreateLiveTitleWatcher implements TextWatcher {
    final LiveCreateActivity activity;

    CreateLiveTitleWatcher(LiveCreateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        DebugLog.logInfo("beforeTextChanged", s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DebugLog.logInfo("onTextChanged", s.toString());
    }

    @Override
    public void afterTextChanged(Editable editText) {
        DebugLog.logInfo("afterTextChanged", editText.toString());
        if (editText.length() > 15) {
            // Deleting inside afterTextChanged fires the watcher again, but the second pass finds
            // 15 or fewer characters and does not delete. For example, pasting 20 characters drops
            // the last 5 and the counter reads "15/15".
            editText.delete(15, editText.length());
        }
        int len = editText.length();
        // Computed after truncation, so the counter never shows more than 15.
        String str = len + "/" + 15;
        activity.createLiveLongestTextView.setText(str);
    }
}
