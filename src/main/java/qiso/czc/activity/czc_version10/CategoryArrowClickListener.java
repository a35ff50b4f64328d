/*
 * Opens the main-category picker when the arrow next to the category field is tapped.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * 主营品类右侧箭头：打开品类选择列表。
 */
class CategoryArrowClickListener implements View.OnClickListener {
    final NewOptimizeRegisterActivity activity;

    CategoryArrowClickListener(NewOptimizeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes the category field and the flag true; what both mean is decided by
        // loadChannelsIfOnline.
        activity.loadChannelsIfOnline(activity.categoryInput, true);
    }
}
