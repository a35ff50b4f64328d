/*
 * Runs a refund search when the keyboard's search action fires: the field text is stored as
 * keyword before searchRefunds(true) runs. Returning false lets the default editor action handling
 * continue.
 */
package qiso.czc.activity.czc_version10;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final MyRefundSearchActivity activity;

    SearchEditorActionListener(MyRefundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.keyword = v.getText().toString();
            activity.searchRefunds(true);
        }
        return false;
    }
}
