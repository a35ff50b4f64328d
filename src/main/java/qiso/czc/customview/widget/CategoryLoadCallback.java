/*
 * Fills the main-business popup with the category list loaded from the server. Each returned entry
 * is appended to the popup's categories, and a fresh SupplierBusinessAdapter is set on its
 * ListView. The entry whose name matches selectedCategory is highlighted and scrolled to the top.
 */
package qiso.czc.customview.widget;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.SupplierBusinessAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.SupplierListBusiness;

class CategoryLoadCallback extends ListDialogCallback<SupplierListBusiness> {
    final MainBusinessPopupWindow owner;

    CategoryLoadCallback(MainBusinessPopupWindow mainBusinessPopupWindow, Context context, Class clazz) {
        super(context, clazz);
        this.owner = mainBusinessPopupWindow;
    }

    @Override
    public void onSuccess(List<SupplierListBusiness> businesses, Call call, Response response) {

        // Stays -1 when no name matches; with duplicate names the last match wins.
        // selectedCategory must be non-null for equals.
        int index = -1;

        for (int i = 0; i < businesses.size(); i++) {
            owner.categories.add(businesses.get(i));
            if (owner.selectedCategory.equals(businesses.get(i).categoryName)) index = i;
        }
        owner.adapter = new SupplierBusinessAdapter(owner.context, R.layout.activity_supplier_list_business_item, owner.categories);
        owner.listView.setAdapter(owner.adapter);
        owner.adapter.setSelected(index);
        owner.adapter.notifyDataSetChanged();
        // Scrolling is skipped for -1, although the adapter still receives -1 as its selection.
        if (index != -1) owner.listView.smoothScrollToPositionFromTop(index, 0);
    }
}
