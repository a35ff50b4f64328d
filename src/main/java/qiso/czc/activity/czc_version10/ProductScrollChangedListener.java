/*
 * Fades in the status bar view and top title layout as the product scroll view scrolls. Both get
 * the same alpha on each scroll change, and the scroll position is logged.
 */
package qiso.czc.activity.czc_version10;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

class ProductScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
  final ProductActivityBase base;

  final ScrollView scrollView;

  ProductScrollChangedListener(ProductActivityBase base, ScrollView scrollView) {
    this.base = base;
    this.scrollView = scrollView;
  }

  @Override public void onScrollChanged() {
    int i = base.contentOffset + base.statusBarHeight;
    int scrolly = this.scrollView.getScrollY();
    // alpha = scrollY * 2 / (contentOffset + statusBarHeight). With 300 + 60 = 360, scrollY 90
    // gives 0.5 and 180 gives 1.0, so full opacity comes at half that distance.
    float f = (float) scrolly * 1 / (float) i * 2;
    base.statusBarView.setAlpha(f);
    base.topTitleLayout.setAlpha(f);
    Log.d("ProductActivityBase", "scrolly = " + scrolly);
  }
}
