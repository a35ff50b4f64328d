/*
 * Handles a page of brands for Finder_BrandActivity. Each page is appended to the activity's
 * shared brands list, then loadMode decides how the list view is told. "None" builds the adapter
 * and sets up refreshing, "Down" redraws everything, and "Up" reports only the new range. "Down"
 * and "Up" also close the refresh spinner.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.BrandAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Brand;

class FinderBrandLoadCallback extends ListDialogCallback<Brand> {
    final Finder_BrandActivity brandActivity;
    final String loadMode;

    FinderBrandLoadCallback(
            Finder_BrandActivity brandActivity,
            Context context, Class clazz,
            String loadMode) {
        super(context, clazz);
        this.brandActivity = brandActivity;
        this.loadMode = loadMode;
    }

    @Override
    public void onAfter(List<Brand> brands, Exception e) {
        super.onAfter(brands, e);
        // The screen's loading dialog, shown before the first request, closes with any answer.
        brandActivity.helper.dismiss();
    }

    @Override
    public void onSuccess(List<Brand> brands, okhttp3.Call call, okhttp3.Response response) {
        for (int i = 0; i < brands.size(); i++) {
            brandActivity.brands.add(brands.get(i));
        }
        // If the combined list is empty nothing on screen changes; a mode other than the three
        // listed also leaves the views as they are.
        if (brandActivity.brands.size() > 0) {
            switch (loadMode) {
                case "None":
                    //首次加载
                    brandActivity.brandAdapter = new BrandAdapter(brandActivity.context, brandActivity.brands);
                    brandActivity.recyclerView.setAdapter(brandActivity.brandAdapter);
                    brandActivity.setupRefresh();
                    brandActivity.loading = true;
                    break;
                case "Down":
                    brandActivity.loading = true;
                    brandActivity.brandAdapter.notifyDataSetChanged();
                    //取消刷新框
                    brandActivity.refreshLayout.setRefreshing(false);
                    break;
                case "Up":
                    // New rows start at the old size: with 20 shown and 10 received the list holds
                    // 30, so the insert starts at 20 and covers 10 rows.
                    brandActivity.brandAdapter.notifyItemRangeInserted(brandActivity.brands.size() - brands.size(),
                            brands.size());
                    //取消刷新框
                    brandActivity.refreshLayout.setRefreshing(false);
                    break;
            }
        }
    }
}
