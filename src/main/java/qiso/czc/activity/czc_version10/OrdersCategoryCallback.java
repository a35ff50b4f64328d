/*
 * Fills the order category list from a list response: each category becomes a map with text and id
 * keys appended to the shared categories list, a new adapter shows that list, and the first entry
 * is preselected. A click listener built on this callback reads the same list and writes the
 * chosen name and id back to the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.OrdersCategoryAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Category;
import qiso.czc.utils.common.DebugLog;

class OrdersCategoryCallback extends ListDialogCallback<Category> {

    final Orders_management_PopupWindowActivity activity;
    /**
     * Raw list of String maps shared with the item click listener; entries are only appended here,
     * so a second response adds after the first.
     */
    final List categories;

    OrdersCategoryCallback(Orders_management_PopupWindowActivity activity,Context context,Class clazz,List categories){
        super(context,clazz);
        this.activity=activity;
        this.categories=categories;
    }

    @Override
    public void onSuccess(List<Category> arrivalGoods, okhttp3.Call call, okhttp3.Response response) {
        DebugLog.logError("123", arrivalGoods.toString());
        for (int i = 0; i < arrivalGoods.size(); i++) {
            Map<String, String> ma = new HashMap<String, String>();
            ma.put("text", arrivalGoods.get(i).getCategoryName());
            ma.put("id", arrivalGoods.get(i).getCategoryId());
            categories.add(ma);
        }
        activity.categoryAdapter=new OrdersCategoryAdapter(activity.context,categories);
        activity.categoryListView.setAdapter(activity.categoryAdapter);
        // With no categories nothing is preselected, and categoryName and categoryId keep their
        // earlier values.
        if (categories.size()>0){
            activity.categoryAdapter.setSelectedPosition(0);
            activity.categoryName = ((Map)categories.get(0)).get("text").toString();
            activity.categoryId = ((Map)categories.get(0)).get("id").toString();
        }
        activity.categoryListView.setOnItemClickListener(new OrdersCategoryItemClickListener(this));
    }
}
