/*
 * Keeps a ViewPager and a PagerSlidingTabStrip in step from one list of tab descriptions. Each
 * addTab appends a header view to the strip and then a TabInfo to the list, so header i and page i
 * stay aligned. The pager's pages are fragments built from each tab's stored class name and
 * arguments when the pager asks for them.
 */
package qiso.czc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.PagerSlidingTabStrip;

/**
 * 选项卡布局通用适配器
 */
@SuppressLint("Recycle")
public class TabPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private final Context context;
    protected PagerSlidingTabStrip tabStrip;

    private final ViewPager pager;
    private final ArrayList<TabInfo> tabs = new ArrayList<>();

    int tabLayoutRes;

    public TabPagerAdapter(android.support.v4.app.FragmentManager fm, PagerSlidingTabStrip tabStrip, ViewPager pager) {
        this(fm, tabStrip, pager, R.layout.tab_tv_red);
    }

    public TabPagerAdapter(android.support.v4.app.FragmentManager fm, PagerSlidingTabStrip tabStrip, ViewPager pager, int tabLayoutRes) {
        super(fm);
        // Tab views and fragments are created with the pager's context.
        this.context = pager.getContext();
        this.tabStrip = tabStrip;
        this.pager = pager;
        // The pager gets this adapter and the strip is bound while the tab list is still empty;
        // later tabs reach both through notifyDataSetChanged in addTabItem.
        this.pager.setAdapter(this);
        this.tabStrip.setViewPager(this.pager);
        this.tabLayoutRes = tabLayoutRes;
    }

    public void addTab(String tag, String title, Class<?> clss, Bundle args) {
        addTabItem(new TabInfo(tag, title, clss, args));
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tabInfo = tabs.get(position);
        // A new fragment is created from the class name and args each time the pager asks for this
        // position; Fragment.instantiate needs a public no-argument constructor.
        return Fragment.instantiate(context, tabInfo.clazz.getName(), tabInfo.args);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged,
        // so pages match the tab list after a tab is added.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    protected void addTabItem(TabInfo tabInfo) {
        if (tabInfo == null) return;

        // Subclasses can supply their own header through createTabView. The base returns null,
        // which falls back to inflating tabLayoutRes, and that layout must contain a TextView with
        // id tab_title.
        View rootView = createTabView(LayoutInflater.from(context), tabInfo.title);
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(tabLayoutRes, null, false);
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tab_title);
            tvTitle.setText(tabInfo.title);
        }
        // The header is added before the TabInfo so strip index and page index match.
        tabStrip.addTabView(rootView);
        tabs.add(tabInfo);
        notifyDataSetChanged();
    }

    /**
     * One tab: its fragment class and arguments, and its title (the tag when no title is given).
     */
    public static class TabInfo {
        final String tag;
        final String title;
        final Class<?> clazz;
        final Bundle args;

        TabInfo(String tag, String title, Class<?> clazz, Bundle args) {
            this.tag = tag;
            this.title = title != null ? title : tag;
            this.clazz = clazz;
            this.args = args;
        }
    }

    protected View createTabView(LayoutInflater inflater, String title) {
        return null;
    }
}
