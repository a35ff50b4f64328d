/*
 * Hosts a tabbed home screen built from a tab strip and a view pager. When the view is created, it
 * looks up both widgets, creates an empty category list and requests the channel list for the
 * stored user. ManageHomeCategoryCallback receives that response along with this fragment and its
 * activity.
 */
package qiso.czc.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c.b.a.a_2;
import c.b.a.e.h;
import c.b.a.e.g;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.FragmentTabAdapter;
import qiso.czc.model.cn.Category;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class ManageHomeFragment extends BaseFragment {
    FragmentTabAdapter pagerAdapter;
    List<String> tabTitles;
    List<String> tabIds;
    TabLayout tabLayout;
    ViewPager viewPager;
    List<Category> categories;
    /**
     * Index of the currently selected tab, starting at the first one.
     */
    private int currentIndex = 0;
    public String title;

    public ManageHomeFragment() {
    }

    /**
     * Each call makes new title and id lists and a new pager adapter, so calling it again drops
     * whatever the previous call built.
     */
    public void loadChannels() {
        this.tabTitles = new ArrayList();
        this.tabIds = new ArrayList();
        // The adapter uses the child fragment manager, so the pages it holds are owned by this
        // fragment rather than by the activity.
        this.pagerAdapter = new FragmentTabAdapter(this.getChildFragmentManager(), this.getActivity());
        String url = AppConfig.apiBaseUrl + "channel/getChannels";
        Map params = new HashMap();
        // The user id comes from shared preferences and defaults to an empty string when nothing
        // is stored, so the request is still sent for a signed-out user.
        params.put("userId", ImageLoaderApplication.getPreferences().getString("userId", ""));
        DebugLog.logError("xzcczxcxz", ImageLoaderApplication.getPreferences().getString("userId", ""));
        g request = a_2.b(url);
        request.a(params);
        ((h) request).a(new ManageHomeCategoryCallback(this, activity, Category.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab strip, the pager and the category list are all set up before the channel request
        // goes out.
        View view = inflater.inflate(R.layout.fragment_home_all_view, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.home_fragment_all_head);
        viewPager = (ViewPager) view.findViewById(R.id.home_fragment_all_head_vp);
        categories = new ArrayList<>();
        this.loadChannels();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
