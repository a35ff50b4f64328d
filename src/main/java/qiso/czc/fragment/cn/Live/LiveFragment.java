/*
 * Builds the live home screen. bindViews looks up the views, reads the typeID argument and calls
 * initViews, which sets up a horizontal tab strip, a ViewPager over the fragments list, and the
 * click and scroll listeners. initViews requests index data through loadIndex, handled by
 * LivePageCallback, and reward data through LivePresenter, which reports back via showReward and
 * showRewardWatched to open a LivePageDialog. Tab clicks arrive in onItemClick, which moves the
 * pager and centres the chosen tab. updateTabPadding centres the whole strip when the tabs are
 * narrower than the screen.
 */
package qiso.czc.fragment.cn.Live;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.design.widget.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveTabAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import api.LoggedRequests;
import qiso.czc.customview.widget.HorizontalRecyclerView;
import qiso.czc.customview.cn.live.LivePageDialog;
import qiso.czc.customview.cn.live.LivePageHintView;
import qiso.czc.fragment.home.BaseFragment;
import qiso.czc.live.presenter.LivePresenter;
import qiso.czc.live.view.RewardView;
import qiso.czc.model.cn.live.LivePageBean;
import qiso.czc.model.cn.live.LivePageReward;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.cn.pager.FadePageTransformer;
import qiso.czc.utils.common.ScreenUtils;

/**
 * 直播主页面
 */
public class LiveFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, RewardView {

    ImageView headImage;
    private TextView ruleTitle;
    public ImageView shareButton;
    private RelativeLayout messageLayout;
    private AppBarLayout appBar;

    LivePageHintView hintView;
    ImageView openButton;

    HorizontalRecyclerView tabRecycler;
    LiveTabAdapter tabAdapter;
    LinearLayoutManager layoutManager;

    ViewPager viewPager;
    LivePagerAdapter pagerAdapter;
    /**
     * Backs LivePagerAdapter. Pager position i maps to index i, the same index the tab adapter's
     * selected position uses in onItemClick.
     */
    List<Fragment> fragments = new ArrayList<>();

    public String typeId;
    private TextView numberLabel;
    int pageIndex = 1;

    private LoadTask loadTask;

    /**
     * Gap between tabs in pixels: 22 dp converted for the device, for example 66 px at 3x density.
     */
    int itemPadding;

    LinearLayout reloadView;
    private TextView reloadText;
    String savedTabId;
    String savedTypeId;

    LivePresenter presenter;

    /**
     * Stays 0 until showRewardWatched runs, then becomes 1. loadRewards does nothing once it is
     * non-zero.
     */
    private int rewardState = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //加载主界面
        View rootView = inflater.inflate(R.layout.fragment_live, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding cancels a running load task; showing again does not restart it.
        if (hidden && loadTask != null) {
            loadTask.cancel(true);
        }
        // Forwards the hidden state to the current page's fragment, guarded against an empty list.
        // getCurrentItem indexes fragments directly, so the list must match the pager's pages.
        if (viewPager != null && fragments.size() > 0 && fragments.get(viewPager.getCurrentItem()) != null)
            fragments.get(viewPager.getCurrentItem()).onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loadTask != null) {
            // Cancels only while the fragment is visible. A hidden fragment keeps its task
            // reference here, and the cancel on hiding is left to onHiddenChanged.
            if (isVisible()) {
                loadTask.cancel(true);
                loadTask = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 检查权限
     */
     final boolean checkPermissions() {
        try {
            List<String> permissionsList = new ArrayList<String>();
            // Below API 23 permissions are granted at install, so the checks are skipped and the
            // method returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(android.Manifest.permission.CAMERA);
                }
                if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(android.Manifest.permission.RECORD_AUDIO);
                }
                if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // All missing permissions are requested in one call with request code 100. Because
                // the call goes through the activity, the result is delivered to the activity's
                // callback. Returning false tells the caller to wait.
                if (permissionsList.size() > 0) {
                    String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);
                    ActivityCompat.requestPermissions(getActivity(), permissions, 100);
                    return false;
                }
            }
        } catch (Exception e) {
            // An exception is only logged, and the method still returns true.
            DebugLog.logInfo("QCS", "异常:" + e.getMessage());
        }
        return true;
    }

     /**
      * Serves pages directly from the fragments list, so the page count and positions follow that
      * list.
      */
     class LivePagerAdapter extends FragmentPagerAdapter {
        public LivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    final void updateTabPadding() {
        // With no tab views laid out there is nothing to measure, so the existing padding is kept.
        if (layoutManager.getChildCount() == 0) {
            return;
        }

        int padding = itemPadding;
        int width = 0;

        // Sums the widths of the tab views currently laid out.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View itemV = layoutManager.findViewByPosition(i);
            width += itemV.getWidth();
            DebugLog.logError("4854848", itemV.getWidth() + "---");
        }
        DebugLog.logError("4854848", width + "---");
        // 标签总宽度小于屏幕宽度时，用左右内边距使标签居中
        int contentWidth = ScreenUtils.getWidth() - width;
        // Free space is the screen width minus all tab widths, minus one gap before, between and
        // after the tabs. With a 1080 px screen, three tabs totalling 600 px and a 66 px gap: 1080
        // - 600 - 4 × 66 = 216.
        contentWidth -= (layoutManager.getChildCount() + 1) * padding;
        if (contentWidth > 0) {
            // The leftover is split across the two sides, with the left side losing one gap first:
            // (216 - 66) / 2 = 75 px left and 216 / 2 = 108 px right. When the tabs fill or
            // overflow the screen, the padding is cleared.
            tabRecycler.setPadding((contentWidth - padding) / 2, 0, contentWidth / 2, 0);
        } else {
            tabRecycler.setPadding(0, 0, 0, 0);
        }
        // Makes the tab adapter rebind every item after the padding change.
        tabAdapter.notifyDataSetChanged();
    }


    public void initViews() {
        hintView.setTranslationY(-185);
        viewPager.setPageTransformer(false, new FadePageTransformer());
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        tabRecycler.setLayoutManager(layoutManager);
        // The tab adapter starts with an empty list.
        tabAdapter = new LiveTabAdapter(activity, new ArrayList<>());
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this);
        itemPadding = DensityConverter.dip2px(activity, 22.0F);

        loadIndex();
        // loadRewards below calls presenter.requestReward, so the presenter must be created before
        // it.
        presenter = new LivePresenter(activity, this);

        loadRewards();

        tabRecycler.addItemDecoration(new ItemSpacingDecoration(this));

        shareButton.setOnClickListener(new PermissionClickAction(this));

        viewPager.addOnPageChangeListener(new LivePageChangeListener(this));
        messageLayout.setOnClickListener(new BackClickListener(this));

        ruleTitle.setOnClickListener(new LiveRulesClickListener(this));

        openButton.setOnClickListener(new RefreshClickListener(this));
        reloadText.setOnClickListener(new RetryClickListener(this));
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    /**
     * 请求主页列表
     */
    public void loadIndex() {
        Map<String, String> params = new HashMap<>();
        // Always requests the first page of the index.
        params.put("pageCount", "1");
        LoggedRequests.getRequestLogged("live/getindex", params,
                new LivePageCallback(this, LivePageBean.class), null);
    }

    public void loadRewards() {
        // Skips the request unless UserUtil.isUserLoading() returns true and no watched reward has
        // been shown yet.
        if (!UserUtil.isUserLoading() || rewardState != 0) {
            return;
        }

        presenter.requestReward();
    }

    @Override
    public void onItemClick(View view, final int position) {
        // The first tab is gated by UserUtil.isAvailable. When it returns false the click is
        // dropped, and neither the pager nor the selection changes.
        if (position == 0) {
            if (!UserUtil.isAvailable(activity)) {
                return;
            }
        }
        int canLoadMore = tabAdapter.getSelectedPosition();
        // Clicking the tab that is already selected does nothing.
        if (canLoadMore != position) {
            viewPager.setCurrentItem(position);
            tabAdapter.setSelectedPosition(position);
            int windowWidth = ScreenUtils.getWidth();
            // Offsets the clicked tab's start edge by half the leftover screen width so the tab
            // sits centred. A 1080 px screen and a 200 px tab give an offset of 440 px.
            layoutManager.scrollToPositionWithOffset(position, (windowWidth - view.getWidth()) / 2);
        }
    }


    @Override
    public void showReward(LivePageReward reward) {
        // A dialog is considered only when the watch status is 0 and at least one of the two
        // amounts is non-empty.
        if (reward.getWatchStatus() == 0
                && (!TextUtils.isEmpty(reward.getRedPackage()) || !TextUtils.isEmpty(reward.getTicketTotalMoney()))) {
            try {
                // Both amounts must parse as positive integers. An empty or non-numeric value
                // throws NumberFormatException, which the empty catch swallows, so redPackage "5"
                // with an empty ticket total shows nothing.
                int rp = Integer.parseInt(reward.getRedPackage());
                int tt = Integer.parseInt(reward.getTicketTotalMoney());
                // Shows the dialog only with a FragmentManager available and the fragment visible,
                // with the presenter as its listener; otherwise the reward is dropped.
                if (rp > 0 && tt > 0 && getFragmentManager() != null && isVisible()) {
                    LivePageDialog.newInstance(reward).setListener(presenter).show(getFragmentManager());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showRewardWatched(LivePageReward reward) {
        // Set before the visibility check, so loadRewards stops requesting even when no dialog can
        // be shown.
        rewardState = 1;
        if (getFragmentManager() != null && isVisible()) {
            LivePageDialog dialog = LivePageDialog.newInstance(reward);
            dialog.show(getFragmentManager());
        }
    }

    /**
     * Needs the views of fragment_live. It ends by calling initViews, which uses every view found
     * here, so the lookups must come first.
     */
    public void bindViews(View rootView) {
        rootView.findViewById(R.id.topView);

        headImage = (ImageView) rootView.findViewById(R.id.headImg);
        tabRecycler = (HorizontalRecyclerView) rootView.findViewById(R.id.tab_RecyclerView);
        messageLayout = (RelativeLayout) rootView.findViewById(R.id.tvMessageLayout);
        ruleTitle = (TextView) rootView.findViewById(R.id.tvRuleTitle);

        appBar = (AppBarLayout) rootView.findViewById(R.id.app_bar);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        hintView = (LivePageHintView) rootView.findViewById(R.id.ivLiveHintView);
        openButton = (ImageView) rootView.findViewById(R.id.ivLiveOpen);

        reloadView = (LinearLayout) rootView.findViewById(R.id.mReloadView);
        reloadText = (TextView) rootView.findViewById(R.id.mTvReload);
        numberLabel = (TextView) rootView.findViewById(R.id.numberView);

        shareButton = (ImageView) rootView.findViewById(R.id.shareLiveHhomepage);
        Bundle bundle = this.getArguments();
        // The fragment must have been given arguments; a missing Bundle fails here before
        // initViews runs.
        typeId = bundle.getString("typeID");
        initViews();
    }


    private class LoadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return null;
        }

    }

}
