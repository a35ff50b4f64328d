/*
 * Starts a goods search when the keyboard's search action is pressed, passing the trimmed search
 * text to the presenter.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import qiso.czc.utils.common.DebugLog;

class GoodSearchEditorListener implements TextView.OnEditorActionListener {
    final LiveGoodSelectActivity activity;

    GoodSearchEditorListener(LiveGoodSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard();
            // The keyword must be set before loadGoods so that the load uses the new filter;
            // surrounding spaces are trimmed off.
            activity.presenter.setKeyword(activity.searchEdit.getText().toString().trim());
            activity.presenter.loadGoods();
            DebugLog.logError("dev01", "search");
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
