/*
 * Handles a tap on a category row: it scrolls the category list to that row, marks the row
 * selected in the adapter, then points the owner at that category's id and reloads goods starting
 * from the first page.
 */
package qiso.czc.customview.widget;

import android.view.View;

import java.util.List;

import qiso.czc.adapter.CategorySearchAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.cn.Category;

class CategoryItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final CategoryCallback callback;
    final List categories;
    final CategorySearchAdapter adapter;

    CategoryItemClickListener(CategoryCallback callback, CategorySearchAdapter adapter, List categories) {
        this.callback = callback;
        this.adapter = adapter;
        this.categories = categories;
    }

    @Override
    public void onItemClick(View v, int position) {
        callback.owner.categroyRecyclerView.smoothScrollToPosition(position);
        adapter.setSelectedPosition(position);
        // categories is a raw list, so each element must be a Category or this cast throws; the id
        // and page are set before loadGoods so that the request uses the new category's page 1.
        callback.owner.categoryId = ((Category) categories.get(position)).getCategoryId();
        callback.owner.pageCount = 1;
        callback.owner.loadGoods(true);
    }
}
