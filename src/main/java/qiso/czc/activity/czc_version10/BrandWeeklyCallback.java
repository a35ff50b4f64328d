/*
 * Applies one page of a brand's weekly listing to the activity's shared goods list and grid. A
 * refresh empties the list before adding, and a load-more with no products stops with a toast.
 * Each accepted page advances pageIndex, records the brand id and loads the brand's page into the
 * web view.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import qiso.czc.adapter.BrandWeekly_Adapter;
import api.callback.JsonCallback;
import qiso.czc.model.cn.BrandWeekly;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.ToastHelper;

class BrandWeeklyCallback extends JsonCallback<BrandWeekly> {
  final BrandWeekly_Activity activity;

  final boolean refresh;

  BrandWeeklyCallback(BrandWeekly_Activity activity, Class clazz, boolean refresh) {
    super(clazz);
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public void onSuccess(BrandWeekly weekly, okhttp3.Call call, okhttp3.Response response) {
    // Called first so the pull indicator stops even on a null reply.
    this.activity.weeklybrandClassicFrameLayout.refreshComplete();
    if (weekly == null) {
      ToastHelper.showLongToast("数据为空");
      this.activity.showEmptyView();
      return;
    }
    this.activity.brandId = weekly.brandCompanyId;
    // A new adapter is bound over the same goods list on every reply.
    this.activity.adapter = new BrandWeekly_Adapter(this.activity.context, this.activity.goods);
    this.activity.weeklybrandGridview.setAdapter(this.activity.adapter);
    if (this.refresh) {
      this.activity.goods.clear();
    } else {
      List<Goods> products = weekly.products;
      if (products == null || products.isEmpty()) {
        ToastHelper.showToast("已经到底部了");
        // Returning here leaves pageIndex unchanged, so the next load-more asks for the same page
        // again.
        return;
      }
    }
    this.activity.pageIndex++;
    if (weekly.products != null) {
      this.activity.goods.addAll(weekly.products);
    }
    this.activity.adapter.notifyDataSetChanged();
    this.activity.loadWebPage(weekly.bigBrandH5);
  }
}
