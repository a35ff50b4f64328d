/*
 * Handles a tap in the wholesale category list. If the tapped category differs from the current
 * one, it scrolls to it, highlights it, stores the index and passes its category id to whichever
 * of the two fragments exists. Tapping the already selected category does nothing.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import java.util.List;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.cn.Category;

class WholesaleCategoryClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final CategoryCallback holder;
    final List categories;

    WholesaleCategoryClickListener(CategoryCallback topBean, List featuredBeens) {
        holder = topBean;
        categories = featuredBeens;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (holder.activity.selectedIndex != position) {
            holder.activity.recyclerView.smoothScrollToPosition(position);
            holder.activity.listAdapter.setSelectedPosition(position);
            holder.activity.selectedIndex = position;
            // Either fragment may not exist yet, so each is null-checked on its own.
            if (holder.activity.fragment1 != null)
                holder.activity.fragment1.setCategory(((Category) categories.get(position)).getCategoryId());
            if (holder.activity.fragment2 != null)
                holder.activity.fragment2.setCategory(((Category) categories.get(position)).getCategoryId());
        }
    }
}
