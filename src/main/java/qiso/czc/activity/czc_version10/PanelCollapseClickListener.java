/*
 * On click, collapses the product feature selection's sliding-up panel, whatever state the panel
 * was in before.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelCollapseClickListener implements View.OnClickListener {
    final ProductFeatureSelectionActivity activity;

    PanelCollapseClickListener(ProductFeatureSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
