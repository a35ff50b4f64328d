/*
 * Fills WholesaleListActivity's horizontal category strip from a JSON list. An empty list hides
 * the strip. Otherwise a lead entry labelled 全部 with an empty id is put first, a CategoryAdapter
 * is built on the list, and the activity's selectedIndex is scrolled to and highlighted. Item
 * clicks and cross-view clicks are then wired to listeners that share this same list.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.CategoryAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.CenterLayoutManager;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.Category;

class CategoryCallback extends JsonListCallback<Category> {
    final WholesaleListActivity activity;

    CategoryCallback(WholesaleListActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Category> categories, Call call, Response response) {
        if (categories.size() == 0) {
            this.activity.topLayout.setVisibility(View.GONE);
            return;
        }
        Category category = new Category();
        category.setCategoryName("全部");
        category.setCategoryId("");
        // Inserting at index 0 shifts every server category by one position. For example, the
        // first server category now sits at adapter position 1.
        categories.add(0, category);
        this.activity.topLayout.setVisibility(View.VISIBLE);
        this.activity.recyclerView.setLayoutManager(new CenterLayoutManager(this.activity.context, 0, false));
        this.activity.listAdapter = new CategoryAdapter(this.activity.context, categories);
        this.activity.recyclerView.setAdapter(this.activity.listAdapter);
        // selectedIndex is read after the insert, so a selectedIndex of 0 selects the lead entry.
        this.activity.recyclerView.smoothScrollToPosition(this.activity.selectedIndex);
        this.activity.listAdapter.setSelectedPosition(this.activity.selectedIndex);
        this.activity.listAdapter.setOnItemClickListener(new WholesaleCategoryClickListener(this, categories));
        this.activity.crossView.setOnClickListener(new CategoryCrossClickListener(this, categories));
    }
}
