/*
 * Runnable that starts the goods view's pull-to-refresh frame refreshing automatically when run.
 */
package qiso.czc.customview.widget;

class DelayedRefreshTask implements Runnable {
    final SearchPictureGoodView view;

    DelayedRefreshTask(SearchPictureGoodView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.newClassicFrameLayout.autoRefresh();
    }
}
