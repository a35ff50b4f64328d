/*
 * Handles refund search results, both for a fresh search and for loading the next page. It keeps
 * the activity's list, adapter, load-more mode and empty view in step with the data. onAfter ends
 * the pull indicator and the loading dialog whatever the outcome.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.RefundAfterSaleSupplierAdapterNew;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.SupplierRefundSale;
import qiso.czc.utils.common.ToastHelper;

class RefundSearchCallback extends JsonListCallback<SupplierRefundSale>{

  final MyRefundSearchActivity activity;

  final boolean refresh;

  RefundSearchCallback(MyRefundSearchActivity activity, Class clazz, boolean refresh) {
    super(clazz);
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public void onAfter(List<SupplierRefundSale> t, Exception e) {
    super.onAfter(t, e);

    activity.refundAfterSaleClassicFrameLayout.refreshComplete();
    activity.loadingDialog.dismiss();
  }

  @Override
  public void onSuccess(List<SupplierRefundSale> datas, Call call, Response response) {

    // A refresh throws away the previous rows and resets the page counter to 1. A page load that
    // returns nothing only shows the end-of-list toast and leaves the list as it was.
    if(refresh){

      activity.dataList.clear();

      activity.page = 1;

    }else{

      if(datas==null || datas.isEmpty()){

        ToastHelper.showToast("已经到底部了");
        return;
      }
    }

    activity.dataList.addAll(datas);

    // The adapter is built once over activity.dataList; on later calls it is reset and notified
    // rather than rebuilt.
    if(activity.adapter==null){
      activity.adapter = new RefundAfterSaleSupplierAdapterNew(activity.dataList, activity.context, activity.getSupportFragmentManager(), activity.listType);
      activity.listView.setAdapter(activity.adapter);
    }else{
      activity.adapter.reset();
      activity.adapter.notifyDataSetChanged();
    }

    // A full page means more may follow: 20 results turn load-more on, while 12 results turn it
    // off.
    if(datas.size() >= 20){   //有新的搜索结果,可能还有更多  会出现下拉加载更多的控件
      activity.refundAfterSaleClassicFrameLayout.setMode(PtrFrameLayout.Mode.LOAD_MORE);
    }else{
      activity.refundAfterSaleClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
    }

    // Visibility follows the whole list, not just this page, so an empty refresh shows the empty
    // view.
    if(activity.dataList.size() > 0){
      activity.listView.setVisibility(View.VISIBLE);
      activity.emptyView.setVisibility(View.GONE);
    }else{
      activity.emptyView.setVisibility(View.VISIBLE);
      activity.listView.setVisibility(View.GONE);
    }



  }
}
