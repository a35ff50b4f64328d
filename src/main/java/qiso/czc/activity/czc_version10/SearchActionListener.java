/*
 * Runs OrderListInquireActivity.search(true) when the keyboard's search action fires, and returns
 * false so the editor's default handling of the action still runs.
 */
package qiso.czc.activity.czc_version10;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener {
    final OrderListInquireActivity activity;

    SearchActionListener(OrderListInquireActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView tx, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search(true);
        }
        return false;
    }
}
