/*
 * Jumps the RefreshRecyclerView to its first item without animation when the to-top button is
 * clicked.
 */
package qiso.czc.activity.czc_version10.base;

import android.view.View;

class ToTopClickListener implements View.OnClickListener{
	final RefreshRecyclerView refreshView;
	  ToTopClickListener(final RefreshRecyclerView refreshView){
		this.refreshView=refreshView;
	}
	  @Override
	  public void onClick(View v) {
		  refreshView.scrollToPosition(0);
	  }
}
