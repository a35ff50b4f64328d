/*
 * Pool-backed PagerAdapter. destroyItem detaches a page's view and keeps it in a scrap list.
 * instantiateItem passes the most recently scrapped view, or null, to getView as convertView,
 * attaches the result and uses the view itself as the page key.
 */
package qiso.czc.customview.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that hands the views of removed pages back to getView for reuse, like a list
 * adapter.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final List<View> scrapViews = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Any scrapped view can come back for any position, so getView must rebind all of its
        // content.
        View convertView = scrapViews.isEmpty() ? null : scrapViews.remove(scrapViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrapViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
