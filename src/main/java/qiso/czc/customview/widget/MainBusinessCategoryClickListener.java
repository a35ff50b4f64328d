/*
 * Handles a tap on a category row in the main-business popup by making it the selected category,
 * highlighting it and scrolling it to the top.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.AdapterView;

import qiso.czc.utils.common.DebugLog;

class MainBusinessCategoryClickListener implements AdapterView.OnItemClickListener {
    final MainBusinessPopupWindow owner;

    MainBusinessCategoryClickListener(MainBusinessPopupWindow mainBusinessPopupWindow) {
        this.owner = mainBusinessPopupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String currentCategory = owner.categories.get(position).categoryName;
        DebugLog.logError("TT", currentCategory);
        // Tapping the already selected category returns early, skipping the redraw and the scroll.
        if (currentCategory.equals(owner.selectedCategory)) return;
        owner.selectedCategory = currentCategory;
        owner.adapter.setSelected(position);
        owner.adapter.notifyDataSetChanged();
        owner.listView.smoothScrollToPositionFromTop(position, 0);

    }
}
