/*
 * Keeps the product image pager's dot indicator in step with the selected page, reaching the dot
 * views through the callback's activity; scroll events are ignored.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
   final ProductImagesCallback callback;

   PageIndicatorListener(ProductImagesCallback callback) {
      this.callback = callback;
   }

   // Marks the dot of the selected page red and all others white.
   @Override
   public void onPageSelected(int position) {
      for (ImageView item : callback.activity.dotViews) {
         item.setImageResource(R.mipmap.white_dot);
      }

      // position indexes dotViews directly, so the list needs one dot per page, in page order.
      callback.activity.dotViews.get(position).setImageResource(R.mipmap.red_dot);
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
