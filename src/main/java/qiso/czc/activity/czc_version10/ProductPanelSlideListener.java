/*
 * Keeps the product selection panel's look in step with its state. Slides are only logged. On a
 * state change, the expanded state sets the covered fade colour and one arrow image, and every
 * other state sets the other arrow image.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class ProductPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    final ProductFeatureSelectionActivity activity;

    ProductPanelSlideListener(ProductFeatureSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        Log.i("addPanelSlideListener", "onPanelSlide, offset " + slideOffset);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        Log.i("addPanelSlideListener", "onPanelStateChanged " + newState);
        // The fade colour "#99000000" is black at alpha 0x99. It is set only on EXPANDED and is
        // never reset here, so later states keep the last colour set.
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            this.activity.slidingLayout.setCoveredFadeColor(Color.parseColor("#99000000"));
            this.activity.totalArrowImage.setImageResource(R.mipmap.product_to_btom);
            return;
        }
        this.activity.totalArrowImage.setImageResource(R.mipmap.product_btom);
    }
}
