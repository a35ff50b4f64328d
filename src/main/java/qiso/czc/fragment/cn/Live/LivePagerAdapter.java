/*
 * Pager adapter over the fragment's prebuilt pageViews list. Each page is the view itself: it is
 * added to the container on instantiate and removed on destroy. So the view also serves as the
 * page key that isViewFromObject compares.
 */
package qiso.czc.fragment.cn.Live;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LivePagerAdapter extends PagerAdapter {

    final AudienceDetailFragement fragment;

    LivePagerAdapter(AudienceDetailFragement audienceDetailFragement) {
        fragment = audienceDetailFragement;
    }

    @Override
    public int getCount() {
        return fragment.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragment.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(fragment.pageViews.get(position));
        return fragment.pageViews.get(position);
    }

}
