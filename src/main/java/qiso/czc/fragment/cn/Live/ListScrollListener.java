/*
 * Tracks whether the audience message list is scrolled to its end.
 */
package qiso.czc.fragment.cn.Live;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class ListScrollListener implements android.widget.AbsListView.OnScrollListener {

    final AudienceDetailFragement fragment;

    ListScrollListener(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        // First visible index plus visible count equals the total only at the bottom, e.g. 5 + 10
        // == 15. In that case pendingFlag is set, index resets to 0 and moreMsgText is hidden.
        if (j + i == k) {
            Log.e("log", "滑到底部");
            fragment.pendingFlag = true;
            fragment.index = 0;
            fragment.moreMsgText.setVisibility(View.GONE);
        } else {
            fragment.pendingFlag = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
    }
}
