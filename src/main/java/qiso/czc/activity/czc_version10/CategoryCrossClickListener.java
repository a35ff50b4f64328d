/*
 * Click listener for the category strip's cross view. It passes the list it was built with, lead
 * entry included, to WholesaleListActivity.showCategoryPopup.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import java.util.List;

class CategoryCrossClickListener implements View.OnClickListener {
    final CategoryCallback callback;
    final List categories;

    CategoryCrossClickListener(CategoryCallback callback, List categories) {
        super();
        this.callback = callback;
        this.categories = categories;
    }

    @Override
    public void onClick(View v) {
        this.callback.activity.showCategoryPopup(categories);
    }
}
