/*
 * Switches the strip's ViewPager to the page index captured at construction, so a given listener
 * always selects the same page.
 */
package qiso.czc.customview.widget;

import android.view.View;

class CategoryTabClickListener implements View.OnClickListener {
    final CategoryTabStrip strip;
    final int position;

    CategoryTabClickListener(CategoryTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        strip.viewPager.setCurrentItem(position);
    }
}
