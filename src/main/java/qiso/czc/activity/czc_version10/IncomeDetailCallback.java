/*
 * Turns an income detail list response into the grouped income list on the records screen, and
 * stops the refresh indicator when the request ends.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.IncomeDetailAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.IncomeDetail;

class IncomeDetailCallback extends ListDialogCallback<IncomeDetail> {
    final  Income_Expenditure_Query_Transaction_RecordsActivity activity;

    IncomeDetailCallback(Income_Expenditure_Query_Transaction_RecordsActivity activity,Context context,Class clazz){
         super(context,clazz);
        this.activity=activity;
     }

    @Override
    public void onAfter(List<IncomeDetail> incomeDetails, Exception e) {
        super.onAfter(incomeDetails, e);
        activity.refreshLayout.refreshComplete();
    }

    @Override
    public void onSuccess(List<IncomeDetail> incomeDetailList, okhttp3.Call call, okhttp3.Response response) {
        /**列表中无数据，显示图片页面*/
        if(incomeDetailList.size()==0){
            // An empty list shows the empty view, yet still falls through and installs an adapter
            // over the existing lists.
            activity.showEmptyView();}
        // Years and months are appended to the activity's lists, not replaced, so each load adds
        // one year and one month per item.
        for (int i = 0; i < incomeDetailList.size(); i++) {

            activity.years.add(incomeDetailList.get(i).getYear());
            activity.months.add(incomeDetailList.get(i).getMonth());
        }
        // A new adapter is built from the accumulated lists on every success.
        activity.incomeAdapter=new IncomeDetailAdapter(activity.context,activity.years,activity.months);
        activity.setListAdapter(activity.incomeAdapter);
        // 加载默认全部展开
        for (int i = 0; i < activity.incomeAdapter.getGroupCount(); i++) {
            // Expands each group the adapter reports.
            activity.expandableListView.expandGroup(i);
        }
        // Null removes the default group arrow.
        activity.expandableListView.setGroupIndicator(null);
    }
}
