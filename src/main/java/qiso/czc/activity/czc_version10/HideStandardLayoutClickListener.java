/*
 * On click, hides the activity's standard layout with GONE, so the layout also gives up its space.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * 隐藏标准布局
 */
class HideStandardLayoutClickListener implements View.OnClickListener {
    final ProductFeatureSelectionActivity activity;

    HideStandardLayoutClickListener(ProductFeatureSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.standardLayout.setVisibility(View.GONE);
    }
}
