/*
 * Handles a successful category request. MainActivity.categories is emptied and refilled with the
 * received items, and the side list gets a new SideslipCategoryAdapter over that list. The same
 * items are then saved as JSON under categoriesList in the shareData preferences.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Category;
import qiso.czc.utils.common.DebugLog;

/**
 * Description:分类信息
 */

 class CategoriesCallback extends ListDialogCallback<Category> { final MainActivity activity;
    CategoriesCallback(MainActivity activity, android.content.Context context, Class<Category> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Category> category, okhttp3.Call headers, okhttp3.Response response) {
        //处理成功之后回调
        activity.categories.clear();

        // Clearing first means that calling this twice does not duplicate entries, and the list
        // holds only the latest response.
        for (int i = 0; i < category.size(); i++) {
            activity.categories.add(category.get(i));
        }

        DebugLog.logError("qweqess",activity.categories);
        SideslipCategoryAdapter adapterCategory = new SideslipCategoryAdapter(activity.getApplication(),
                activity.categories);
        activity.sideslipListView.setAdapter(adapterCategory);
        SharedPreferences share = activity.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // The received list is serialized, not activity.categories, but at this point both hold
        // the same items in the same order.
        String categoriesStr = new Gson().toJson(category);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("categoriesList", categoriesStr);
        // commit writes to storage synchronously on the calling thread, and its boolean result is
        // ignored here.
        editor.commit();
    }

}
