/*
 * Runnable that moves the NewHomeFragment banner ViewPager forward by one page. BannerTimerTask
 * posts it through the fragment's mainHandler.
 */
package qiso.czc.fragment.home;

import qiso.czc.utils.common.DebugLog;

class BannerScrollTask implements Runnable {
    final BannerTimerTask bannerTask;

    BannerScrollTask(BannerTimerTask bannerTask) {
        this.bannerTask = bannerTask;
    }

    @Override
    public void run() {
        if (bannerTask.fragment.bannerPager != null) {
            DebugLog.logError("gfghfhgghfg", bannerTask.fragment.bannerPager.getCurrentItem());
            // Steps from the current index to the next one; for example, item 3 is logged and then
            // item 4 is set.
            bannerTask.fragment.bannerPager.setCurrentItem(bannerTask.fragment.bannerPager.getCurrentItem() + 1);//手动加载下一页
        }
    }
}
