/*
 * Adds a fetched supplier page to the activity's list and shows the list and header layouts. Mode
 * "None" binds a new adapter; mode "Change" ends the pull refresh and notifies the existing
 * adapter. If the combined list is empty, the empty view is shown.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import qiso.czc.adapter.SupplierListAdapter;
import api.callback.DialogCallback;
import qiso.czc.model.cn.SupplierList;

/**
 * 供应商列表回调
 */
class SupplierListCallback extends DialogCallback<SupplierList> {
    final SupplierListActivity activity;

    /**
     * Only "None" and "Change" are handled. Any other mode still adds the data, but the list view
     * is not updated.
     */
    final String mode;

    SupplierListCallback(SupplierListActivity activity, Context context, Class clazz, String mode) {
        super(context, clazz);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(SupplierList supplierList, okhttp3.Call call, okhttp3.Response response) {
        activity.refreshGridView.setVisibility(View.VISIBLE);
        activity.mainBusinessLayout.setVisibility(View.VISIBLE);
        activity.titleLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < supplierList.objects.size(); i++) {
            activity.supplierList.add(supplierList.objects.get(i));
        }
        if (mode.equals("None")) {
            // "Change" uses activity.adapter as it is, so a load with "None" must have set it
            // first.
            activity.adapter = new SupplierListAdapter(activity.getApplication(), R.layout.listview_supplier_list_item, activity.supplierList);
            activity.refreshGridView.getRefreshableView().setAdapter(activity.adapter);
        } else if (mode.equals("Change")) {
            activity.refreshGridView.onRefreshComplete();
            activity.adapter.notifyDataSetChanged();
        }
        // The check is on the combined list, so the empty view appears only when no supplier has
        // been loaded at all.
        if (activity.supplierList.size() == 0) {
            activity.showEmptyView();
        }
    }
}
