/*
 * Receives one page of product evaluations and fills or extends the activity's adapter. Page 1
 * replaces the items and shows a message when the list is empty, while later pages append.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Evalution;

class ProductEvaluationCallback extends ListDialogCallback<Evalution> {
  final Product_details_NewEvaluationActivity activity;

  ProductEvaluationCallback(Product_details_NewEvaluationActivity activity, Context context,
      Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(List<Evalution> data, okhttp3.Call
      headers, okhttp3.Response response) {
    // The flag given to the adapter is true only when 10 or more items arrive. For example, 9
    // items gives false and 10 gives true.
    boolean hasMore = false;
    if (activity.pageIndex == 1) {
      if (data.size() == 0) {
        activity.showMessage("暂无评价");
      }
      if (data.size() >= 10) {
        hasMore = true;
      }
      activity.evaluationAdapter.setItems(data, hasMore);
    } else {
      if (data.size() >= 10)
        hasMore = true;
      activity.evaluationAdapter.addItems(data, hasMore);
    }
  }
}
