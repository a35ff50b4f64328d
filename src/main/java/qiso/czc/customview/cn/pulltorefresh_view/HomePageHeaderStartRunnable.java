/*
 * Starts the home header's frame animation unless it is null or already running;
 * onUIRefreshPrepare posts this task with a 300 ms delay.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

/**
 * 延迟启动首页下拉刷新头的帧动画
 */

class HomePageHeaderStartRunnable implements Runnable {
    final HomePagePullToRefreshHeader homePagePullToRefreshHeader;

    HomePageHeaderStartRunnable(HomePagePullToRefreshHeader homePagePullToRefreshHeader) {
        this.homePagePullToRefreshHeader = homePagePullToRefreshHeader;
    }

    @Override
    public void run() {
        if(homePagePullToRefreshHeader.frameAnimation!=null && !homePagePullToRefreshHeader.frameAnimation.isRunning()) {
            homePagePullToRefreshHeader.frameAnimation.start();
        }
    }
}
