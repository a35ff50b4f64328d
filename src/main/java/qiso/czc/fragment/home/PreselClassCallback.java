/*
 * Fills the filter drawer's category list from the response. The list is replaced in place rather
 * than reassigned, because classAdapter was built on that same list object; an empty response
 * clears it.
 */
package qiso.czc.fragment.home;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.SupplierListBusiness;

/**
 * 筛选抽屉的主营类目
 */
class PreselClassCallback extends ListDialogCallback<SupplierListBusiness> {
    final PreselListRightFragment fragment;

    PreselClassCallback(PreselListRightFragment fragment, Context context, Class<SupplierListBusiness> clazz) {
        super(context, clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<SupplierListBusiness> list, okhttp3.Call call, okhttp3.Response response) {
        fragment.categories.clear();
        fragment.categories.addAll(list);
        fragment.classAdapter.notifyDataSetChanged();
    }
}
