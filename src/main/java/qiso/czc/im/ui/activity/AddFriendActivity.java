/*
 * Screen for finding friends, with two tabs: search by name and search by phone number. Each tab
 * is a SearchFriendFragment in a ViewPager linked to a TabLayout. The pager adapter remembers
 * which fragment is primary. The toolbar's search item shows a loading dialog and runs search on
 * that fragment.
 */
package qiso.czc.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.cn.frame.dialog.LoadingDialogHelper;
import com.netease.nim.uikit.model.ToolBarOptions;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.ui.fragment.SearchFriendFragment;

public class AddFriendActivity extends BaseUIActivity {

    // control
    private ViewPager viewPager;
    private TabLayout tabLayout;

    // data
    private String[] tabTitles = new String[]{"按名称查找", "按手机号码查找"};
    private SearchPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after BaseUIActivity.onCreate has set the content view and toolbar, so findViewById
        // in initView can find the pager and tabs.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_friend, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.option_search_friend) {
            // 搜索
            LoadingDialogHelper.show(this, false);
            // The target is the fragment the adapter last received in setPrimaryItem, so the
            // search runs in the visible tab.
            pagerAdapter.getCurrentFragment().search();
        }

        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "添加好友";
        setToolBar(R.id.toolbar, options);
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // setupWithViewPager builds the tabs from the adapter's page count and getPageTitle,
        // giving two tabs labelled from tabTitles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Maps a page index to a new SearchFriendFragment. Position 0, the name tab, gets argument
     * "1"; position 1, the phone tab, gets "2". Any other index yields null.
     */
    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return SearchFriendFragment.newInstance("1");
            case 1:
                return SearchFriendFragment.newInstance("2");
        }

        return null;
    }

    /////////////////////////////////////////////////////////////////////////
    // pager adapter
    /////////////////////////////////////////////////////////////////////////

    private class SearchPagerAdapter extends FragmentPagerAdapter {

        /**
         * Set in setPrimaryItem; null until the pager has made a page primary.
         */
        private SearchFriendFragment currentFragment;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public SearchFriendFragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = createFragment(i);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The cast holds because getItem only returns SearchFriendFragment instances for
            // positions 0 and 1.
            currentFragment = (SearchFriendFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Must match the length of tabTitles and the cases in createFragment. A third page
            // would make tabTitles[2] throw and getItem return null.
            return 2;
        }
    }
}
