/*
 * Handles the keyboard's search action for the order finder. It runs the activity's search with
 * its keyword, hides the soft keyboard and returns true to consume the action. Other actions
 * return false, so normal handling goes on.
 */
package qiso.czc.activity.czc_version10;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class OrdersSearchEditorListener implements TextView.OnEditorActionListener {
	final Orders_Management_Find_Activity activity;
	OrdersSearchEditorListener(Orders_Management_Find_Activity findActivity) {
		this.activity = findActivity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// 3 is EditorInfo.IME_ACTION_SEARCH
		if(actionId == 3) {
			Log.i("onEditorAction", "onEditorAction=" + this.activity.searchEdit.getText().toString().trim());
			this.activity.search(activity.keyword);
			((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
			return true;
		} else {
			return false;
		}
	}
}
