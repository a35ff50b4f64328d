/*
 * When the wholesale popup is dismissed, closes crossView at once and clears categoryShown 300 ms
 * later through a DismissRunnable.
 */
package qiso.czc.activity.czc_version10;

import android.os.Handler;
import android.widget.PopupWindow;

class WholesaleDismissListener implements PopupWindow.OnDismissListener {
  final WholesaleListActivity activity;

  WholesaleDismissListener(WholesaleListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    this.activity.crossView.close();
    // The Handler uses the calling thread's looper; until it fires, categoryShown still reads
    // true.
    new Handler().postDelayed(new DismissRunnable(this), 300L);
  }
}
