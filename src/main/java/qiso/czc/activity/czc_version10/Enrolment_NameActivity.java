/*
 * Shows a two-tab sign-up screen. A ViewPager holds two copies of the nested list fragment:
 * position 0 for activities open for sign-up and 1 for activities already joined, and the two tab
 * TextViews above it are styled to match. Each fragment waits until its view exists and it is
 * visible. It then empties its list, builds a request URL from the stored userId and hands the
 * result to EnrolmentNameLoadCallback along with its tab index. The pager adapter records the last
 * page index it built, which is saved and restored with the instance state.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.CampaignRegistrationAdapter;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.fragment.home.BaseLazyFragment;
import qiso.czc.model.cn.Campaign_Registration;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

@SuppressLint("ValidFragment")
@TargetApi(11)
public class Enrolment_NameActivity extends FragmentActivityBase implements View.OnClickListener {
    ViewPager viewPager;
    private TextView tabOne;
    private TextView tabTwo;
    /**
     * Index from the latest MainPagerAdapter.getItem call; it is saved under "position" and read
     * back in onRestoreInstanceState.
     */
    private int currentPage = 0;
    private List<Fragment> mFragments = new ArrayList();
    /**
     * Static, so every instance shares it; onDestroy sets it back to 0 and logs it.
     */
    static int activeCount = 0;

    private void initTabs() {
        this.tabOne = (TextView) findViewById(qiso.czc.activity.czc_version10.R.id.enrolment_tab1);
        this.tabTwo = (TextView) findViewById(qiso.czc.activity.czc_version10.R.id.enrolment_tab2);
        // selectTab styles only the chosen tab and leaves the other untouched.
        this.selectTab(0);
        this.tabOne.setOnClickListener(new EnrolmentTabOneClickListener(this));//正在报名

        this.tabTwo.setOnClickListener(new EnrolmentNextClickListener(this));//已经报名
    }

    /**
     * Puts both tabs in the unselected look: red text on the left and right slider images.
     * Following it with selectTab leaves exactly one tab highlighted.
     */
    protected void resetTabStyles() {
        this.tabOne.setTextColor(this.getResources().getColor(qiso.czc.activity.czc_version10.R.color.red));
        this.tabOne.setBackgroundResource(qiso.czc.activity.czc_version10.R.mipmap.sign_up_slider_l);
        this.tabTwo.setTextColor(this.getResources().getColor(qiso.czc.activity.czc_version10.R.color.red));
        this.tabTwo.setBackgroundResource(qiso.czc.activity.czc_version10.R.mipmap.sign_up_slider_r);
    }

    /**
     * Highlights one tab with white text and the chosen slider image: index 0 is the left tab and
     * 1 the right, and any other value changes nothing. It does not clear the other tab, so
     * resetTabStyles has to run first when switching.
     */
    public void selectTab(int index) {
        if (index == 0) {
            this.tabOne.setBackgroundResource(qiso.czc.activity.czc_version10.R.mipmap.sign_up_slider_choose_l);
            this.tabOne.setTextColor(this.getResources().getColor(qiso.czc.activity.czc_version10.R.color.white));
        } else if (index == 1) {
            this.tabTwo.setTextColor(this.getResources().getColor(qiso.czc.activity.czc_version10.R.color.white));
            this.tabTwo.setBackgroundResource(qiso.czc.activity.czc_version10.R.mipmap.sign_up_slider_choose_r);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case qiso.czc.activity.czc_version10.R.id.enrolment_back:
                this.finish();
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(qiso.czc.activity.czc_version10.R.layout.activity_enrolment_name);
        // Both fragments get this same "shareData" instance and read userId from it.
        SharedPreferences prefs = this.getSharedPreferences("shareData", 0);
        this.initTabs();
        this.viewPager = (ViewPager) this.findViewById(qiso.czc.activity.czc_version10.R.id.enrolment_pager);
        // With two pages and a limit of 1, the page next to the current one stays alive, so both
        // fragments are kept once created.
        this.viewPager.setOffscreenPageLimit(1);
        this.mFragments.add(new Enrolment_NameActivity.Enrolment_Name_Fragment(0, prefs));
        this.mFragments.add(new Enrolment_NameActivity.Enrolment_Name_Fragment(1, prefs));
        // getCount is fixed at 2, which matches the two fragments added just above.
        Enrolment_NameActivity.MainPagerAdapter pagerAdapter = new Enrolment_NameActivity.MainPagerAdapter(this.getSupportFragmentManager(), this.mFragments);
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.setOnPageChangeListener(new EnrolmentPageChangeListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activeCount = 0;
        DebugLog.logError("activity.Enrolment_NameActivity", "onDestroy " + activeCount);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, so the first tab is the default.
        this.currentPage = savedInstanceState.getInt("position");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("position", this.currentPage);
    }

    /**
     * List page for one tab; position chooses which list field it resets and which endpoint it
     * requests.
     */
    public static class Enrolment_Name_Fragment extends BaseLazyFragment {
        private SharedPreferences prefs;
        PullToRefreshListView refreshListView;
        CampaignRegistrationAdapter adapter;
        LoadingDialogHelper helper = new LoadingDialogHelper();
        /**
         * Replaced with an empty list in loadData when position is 0.
         */
        List<Campaign_Registration> campaigns;
        ListView listView;
        /**
         * Replaced with an empty list in loadData when position is any value other than 0.
         */
        List<Campaign_Registration> attendedCampaigns;
        /**
         * Set once the root view is built; loadData does nothing until it is true.
         */
        private boolean viewCreated;
        private View rootView;
        int position;
        /**
         * Inflater saved from onCreateView so showEmptyView can inflate the placeholder.
         */
        private LayoutInflater inflater;

        /**
         * A fragment built through this constructor has null prefs and position 0.
         */
        public Enrolment_Name_Fragment() {
        }

        public Enrolment_Name_Fragment(int position, SharedPreferences prefs) {
            this.prefs = prefs;
            this.position = position;
        }

        // loads the list once the view exists and the page is visible
        @Override
        protected void loadData() {
            // onCreateView calls this right after setting viewCreated; the visibleToUser check
            // stops a built but unseen page from loading.
            if(this.viewCreated && visibleToUser) {
                this.helper.show(this.getActivity());
                // Only the list for this tab is replaced: tab 0 leaves attendedCampaigns as it is,
                // and tab 1 leaves campaigns.
                if(this.position == 0) {
                    this.campaigns = new ArrayList();
                } else {
                    this.attendedCampaigns = new ArrayList();
                }

                // The load type string goes to the callback unchanged.
                this.loadCampaigns("None");
            }

        }

        /**
         * Hides the list and adds the placeholder layout into list_Layout, filling it and centred.
         */
        public void showEmptyView() {
            this.refreshListView.setVisibility(View.GONE);
            LinearLayout listLayout = (LinearLayout) this.rootView.findViewById(qiso.czc.activity.czc_version10.R.id.list_Layout);
            View noneView = this.inflater.inflate(qiso.czc.activity.czc_version10.R.layout.none_thing, (ViewGroup) null);
            LinearLayout noneLayout = (LinearLayout) noneView.findViewById(qiso.czc.activity.czc_version10.R.id.none_layout);
            DebugLog.logError("activity.Enrolment_NameActivity", "加载无布局");
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            // Each call adds another placeholder; nothing here removes an earlier one or makes the
            // list visible again.
            listLayout.addView(noneLayout, params);
            // Looked up after the placeholder is added, so the search from rootView can reach
            // views inside it.
            TextView textview = (TextView) this.rootView.findViewById(R.id.none_text);
            textview.setText("暂无活动！");
        }

        @Override
        @SuppressLint({"ResourceAsColor"})
        @TargetApi(9)
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is built once and reused when the pager asks again, so the list and its
            // listeners carry over.
            if(this.rootView == null) {
                this.rootView = layoutInflater.inflate(qiso.czc.activity.czc_version10.R.layout.fragment_enrolment_name, container, false);
                this.inflater = layoutInflater;
                this.refreshListView = (PullToRefreshListView) this.rootView.findViewById(R.id.enrolment_listView);
                this.refreshListView.setScrollingWhileRefreshingEnabled(true);
                this.refreshListView.setEnabled(true);
                this.listView = this.refreshListView.getRefreshableView();
                this.listView.setVerticalFadingEdgeEnabled(false);
                this.listView.setOverScrollMode(2);

                this.registerForContextMenu(this.listView);
                // Must be set before loadData, or the first load is skipped.
                this.viewCreated = true;
                this.loadData();
                // The refresh and last-item listeners are attached only after the first load has
                // started.
                this.refreshListView.setOnRefreshListener(new EnrolmentRefreshListener(this));

                this.refreshListView.setOnLastItemVisibleListener(new EnrolmentLastItemListener(this));
            }

            // A cached view may still belong to its old container, and Android will not add a view
            // that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup)this.rootView.getParent();
            if(parent != null) {
                parent.removeView(this.rootView);
            }

            return this.rootView;
        }

        @Override
        public void onPause() {
            super.onPause();
            // Umeng page tracking ends here and starts in onResume under the same name, so each
            // visible period is counted.
            MobclickAgent.onPageEnd("activity.Enrolment_NameActivity");
        }

        @Override
        public void onResume() {
            super.onResume();
            MobclickAgent.onPageStart("activity.Enrolment_NameActivity");
        }

        /**
         * Tab 0 uses getAttendActivity and any other position uses gethasAttendActivity, each with
         * the stored userId or an empty string if none is saved. For example, userId "7" on tab 1
         * gives apiBaseUrl + "activity/gethasAttendActivity?userId=7". The URL and a callback
         * holding loadType and tab are then passed on.
         */
        public void loadCampaigns(String loadType) {
            int tab = this.position;
            c.b.a.a_2.b(tab == 0
                    ? AppConfig.apiBaseUrl + "activity/getAttendActivity?userId=" + this.prefs.getString("userId", "")
                    : AppConfig.apiBaseUrl + "activity/gethasAttendActivity?userId=" + this.prefs.getString("userId", ""))
                    .a(new EnrolmentNameLoadCallback(this, this.getContext(), Campaign_Registration.class, loadType, tab));
        }
    }

    public class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private List<Fragment> fragments;
        public MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int index) {
            // Runs when the adapter creates a fragment, not on every swipe, so currentPage holds
            // the last page built.
            Enrolment_NameActivity.this.currentPage = index;
            return this.fragments.get(index);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
