/*
 * Adds a page of recommended products to the activity's seeMoreList and refreshes the grid. For
 * the "Up" action the existing adapter is notified and the pull-to-refresh view is closed; for any
 * other action a new adapter is bound if the list holds anything.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.ProductRecommendAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.ProductDetailsSeeMore;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class ProductRecommendCallback extends ListDialogCallback<ProductDetailsSeeMore> {
  final String action;

  final ProductDetailsRecommendActivity activity;

  ProductRecommendCallback(ProductDetailsRecommendActivity activity, Context context, Class clazz, String action) {
    super(context, clazz);
    this.activity = activity;
    this.action = action;
  }

  @Override
  public void onSuccess(List<ProductDetailsSeeMore> list, okhttp3.Call call, okhttp3.Response response) {
    // Appended in reply order; earlier pages stay, so repeated calls grow the list.
    for (int i = 0; i < list.size(); i++)
      this.activity.seeMoreList.add(list.get(i));
    if (this.action.equals("Up")) {
      // Example: an "Up" reply with zero items adds nothing and shows the no-more-products toast.
      if (list.size() <= 0)
        ToastHelper.showToast(this.activity.getApplication(), "暂无更多推荐商品");
      this.activity.adapter.notifyDataSetChanged();
      this.activity.refreshScrollView.onRefreshComplete();
    } else if (this.activity.seeMoreList.size() > 0) {
      // Skipped when both the reply and the earlier list are empty, so no adapter is bound.
      this.activity.adapter = new ProductRecommendAdapter(this.activity.getApplication(), R.layout.activity_product_details_recommend_item,
          this.activity.seeMoreList);
      this.activity.gridView.setAdapter(this.activity.adapter);
    }
    DebugLog.logError("gfdbbvvgbbg", list);
  }
}
