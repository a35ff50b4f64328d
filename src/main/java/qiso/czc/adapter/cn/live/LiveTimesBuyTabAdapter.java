/*
 * Supplies fragment pages and titles to a tabbed ViewPager and builds custom tab views showing
 * each tab's title with a count badge. Counts arrive later through setCounts, which redraws the
 * pager. getTabView must not be called before setCounts, since counts starts null. The page count
 * follows titles, so fragments needs at least as many entries.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.DebugLog;

public class LiveTimesBuyTabAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    private List<String> counts;
    private Context context;

    public LiveTimesBuyTabAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setCounts(List<String> counts) {
        this.counts = counts;
        DebugLog.logError("qqqqqq0000", counts);
        // Tab views already built by getTabView keep the counts they were given; only tab views
        // built after this call show the new values.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position){
        return fragments.get(position);
    }

    /**
     * Each load makes new fragments: their own ids keep the pager from putting back a page of the
     * load before.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_times_buy_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.buyTabDataTv);
        TextView number = (TextView) v.findViewById(R.id.buyTabNumber);
        tv.setText(titles.get(position));
        number.setText(counts.get(position));
        // A count of exactly "0" hides the badge; any other string, including an empty one, shows
        // it.
        if ("0".equals(counts.get(position))) {
            number.setVisibility(View.GONE);
        } else {
            number.setVisibility(View.VISIBLE);
        }
        DebugLog.logError("qqqqqq0001", counts.get(position));
        return v;
    }
}
