/*
 * Starts the header's rotation animator when run; PullToRefreshHeader.onUIRefreshBegin posts this
 * task with a 150 ms delay.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

class PullHeaderStartRunnable implements Runnable {
    final PullToRefreshHeader  pullToRefreshHeader;

    PullHeaderStartRunnable(PullToRefreshHeader pullToRefreshHeader) {
        this.pullToRefreshHeader = pullToRefreshHeader;
    }

    @Override
    public void run() {
        pullToRefreshHeader.rotateAnimator.start();
    }
}
