/*
 * Tracks whether the anchor's message list is scrolled to its end, and records this on
 * AnchorActivity for other code to read.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class AnchorScrollListener implements AbsListView.OnScrollListener {
    final AnchorActivity activity;

    AnchorScrollListener(AnchorActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last row is visible when first index plus visible count equals the total, e.g. 10 +
        // 5 == 15; an empty list (0 + 0 == 0) also counts as the bottom.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            Log.e("log", "滑到底部");
            activity.atBottom = true;
            // Reaching the bottom resets the unread counter and hides the "more messages" hint,
            // since everything is now in view.
            activity.bottomCount = 0;
            activity.tvMoreMsg.setVisibility(View.GONE);
        } else {
            activity.atBottom = false;
        }
    }
}
