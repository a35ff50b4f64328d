/*
 * Handles taps on the main category list. A newly tapped position selects that category,
 * highlights it in the adapter and records it in the static selectedPosition that
 * CategoryListCallback also sets.
 */
package qiso.czc.fragment.home;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryListCallback holder;

    CategoryItemClickListener(CategoryListCallback callback) {
        this.holder = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already selected skips selectCategory and the adapter update
        // entirely.
        if(MessageClassificationFragment.selectedPosition != position) {
            this.holder.fragment.selectCategory(position);
            this.holder.fragment.categoryAdapter.setSelectedPosition(position);
            this.holder.fragment.categoryAdapter.notifyDataSetInvalidated();
            MessageClassificationFragment.selectedPosition = position;
        }

    }
}
