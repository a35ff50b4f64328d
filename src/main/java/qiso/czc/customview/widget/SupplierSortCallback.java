/*
 * Fills the owning SupplierSortPopup when its list of sort keys loads: the results are appended to
 * the popup's list, and a new SupplierSortAdapter is set on its list view with the entry matching
 * orderKey marked as selected.
 */
package qiso.czc.customview.widget;

import android.content.Context;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.SupplierSortAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.SupplierListSort;

class SupplierSortCallback extends ListDialogCallback<SupplierListSort> {
     final  SupplierSortPopup owner ;
        /**
         * 初始化
         *
         * @param dialogContext Dialog
         * @param tClass        数据类型
         */
        SupplierSortCallback(SupplierSortPopup popup, Context dialogContext, Class<SupplierListSort> tClass) {
            super(dialogContext, tClass);
            owner = popup;
        }

        @Override
        public void onSuccess(List<SupplierListSort> result, okhttp3.Call call, okhttp3.Response response) {

            // Stays -1 when no key matches, and if several match the last one wins, e.g. keys a,
            // b, c with orderKey b give 1; orderKey must be non-null or equals throws.
            int selectedPosition=-1;
            for (int i = 0; i < result.size(); i++) {
                owner.suppliers.add(result.get(i));
                if(owner.orderKey.equals(result.get(i).key)){
                    selectedPosition=i;
                }
            }
 
            // Relies on showPopup having created suppliers and supplierListView before the load
            // was started.
            owner.adapter = new SupplierSortAdapter(owner.context,
                    R.layout.activity_supplier_list_business_item,
                    owner.suppliers);
            owner.supplierListView.setAdapter(owner.adapter);
            owner.adapter.setSelectedPosition(selectedPosition);//默认非筛选项
            owner.adapter.notifyDataSetChanged();
        }
    }
