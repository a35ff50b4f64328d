/*
 * Pull-to-refresh handler for the recommendations scroll view. Pulling down does nothing. Pulling
 * up loads the next page when an adapter exists and the stored network flag is set.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.utils.common.ToastHelper;

class ProductDetailsRecommendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
  final ProductDetailsRecommendActivity activity;

  ProductDetailsRecommendRefreshListener(ProductDetailsRecommendActivity activity) {
    this.activity = activity;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ScrollView> base) {

  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<ScrollView> base) {
    // With no adapter there is nothing to page yet, so only the refresh indicator is stopped.
    if (activity.adapter == null) {
      activity.refreshScrollView.onRefreshComplete();
    } else {
      // A missing "Net_Work" preference reads as false and counts as offline.
      if (activity.preferences.getBoolean("Net_Work", false)) {
        // pageIndex moves forward, for example from 1 to 2, before loadRecommendations("Up") is
        // called.
        activity.pageIndex++;
        activity.loadRecommendations("Up");
      } else {
        activity.refreshScrollView.onRefreshComplete();
        ToastHelper.showToast(activity.getApplication(), "网络已断开");
      }
    }
  }
}
