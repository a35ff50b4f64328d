/*
 * Pages a fixed set of views held by AnchorActivity.pagerViews, so the activity owns both the list
 * and the page order. Each page key is the view object itself.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AnchorPagerAdapter extends PagerAdapter {
    final AnchorActivity activity;

    AnchorPagerAdapter(AnchorActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // The page count is read live from the activity's list, so the list and this count stay in
        // step.
        return activity.pagerViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as its
        // key.
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, so pagerViews must not be reordered while pages are attached.
        container.removeView(activity.pagerViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.pagerViews.get(position));
        return activity.pagerViews.get(position);
    }
}
