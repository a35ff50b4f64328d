package qiso.czc.activity.czc_version10;

import android.widget.GridView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * Pull down reloads the comments from the first page; pull up loads the next page.
 */
class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final Comment_ParticularsActivity activity;

    CommentRefreshListener(Comment_ParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.pageNumber = 1;
        activity.comments.clear();
        activity.loadComments("None");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.pageNumber++;
        activity.loadComments("Up");
    }
}
