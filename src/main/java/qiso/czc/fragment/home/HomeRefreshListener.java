/*
 * Drives the home screen's pull-to-refresh. Pulling down resets paging to page 1, cancels and
 * drops any pending loaderHelper, empties the cached lists and the home container, and stops
 * autoScrollHelper. It then calls each section loader in turn and posts a HomeRefreshEvent
 * carrying "-1". Pulling up fetches the next page of recommended goods only when the goods adapter
 * exists and the "Net_Work" preference is true; otherwise it just closes the refresh indicator.
 */
package qiso.czc.fragment.home;

import android.widget.ScrollView;

import de.greenrobot.event.EventBus;

import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.model.cn.HomeRefreshEvent;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final NewHomeFragment fragment;

    HomeRefreshListener(NewHomeFragment fragment) {
       this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> child) {
       this.fragment.isRefreshing = true;
       this.fragment.requestCount = 0;
       this.fragment.pageCount = 1;
       if(this.fragment.loaderHelper != null) {
          this.fragment.loaderHelper.cancel();
          this.fragment.loaderHelper = null;
       }

       // Lists and views are emptied before the loader calls below, so those loaders start from
       // empty collections rather than the previous screen's content.
       this.fragment.recommendGoods.clear();
       this.fragment.channelTitles.clear();
       if(this.fragment.autoScrollHelper != null) {
          this.fragment.autoScrollHelper.stop();
       }

       this.fragment.channelTitles.clear();
       this.fragment.loadInformationList();
       this.fragment.loadRecommendGoods("Down");
       this.fragment.campaignList.clear();
       this.fragment.loadTodayActivities();
       this.fragment.indicatorViews.clear();
       this.fragment.fragmentHomeContainer.removeAllViews();
       this.fragment.loadTicketList(2);
       this.fragment.loadHomeCategories();
       this.fragment.loadSampleInfo();
       this.fragment.loadSeckillActivities();
       this.fragment.loadLiveData();
       this.fragment.loadWholesaleGoods();
       this.fragment.flashRefreshing = true;
       this.fragment.loadFlashViews();
       EventBus.getDefault().post(new HomeRefreshEvent("-1"));
       DebugLog.logError("qq", "onRefreshonRefreshonRefreshonRefresh");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> child) {
       // On both early exits, onRefreshComplete is still called so the pull-up indicator does not
       // stay open. pageCount advances only when a request is actually sent, for example from 2 to
       // 3.
       if(this.fragment.goodsGridAdapter == null) {
          this.fragment.refreshLayout.onRefreshComplete();
       } else if(this.fragment.prefs.getBoolean("Net_Work", false)) {
          this.fragment.requestCount = 0;
          this.fragment.pageCount++;
          this.fragment.loadRecommendGoods("Up");
       } else {
          this.fragment.refreshLayout.onRefreshComplete();
          ToastHelper.showToast(this.fragment.activity, "网络已断开");
       }

    }
 }
