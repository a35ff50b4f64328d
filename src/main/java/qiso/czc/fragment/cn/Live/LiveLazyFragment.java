/*
 * Shows a pull-to-refresh list of live pages for one category. Data is loaded through
 * LivePagePresenter, and results come back through the LivePageView methods showPages, showEffects
 * and showLoadError. initViews reads classifyId from the arguments and picks the layout: a
 * two-column staggered grid for "1", or a linear list otherwise, with a banner head view created
 * only for "2". Hide/show, pause/resume and visible-to-user changes all go through pauseLoading
 * and resumeLoading, and becoming visible again also reloads data. onPageChanged opens
 * AudienceActivity for the item at the given position, first finishing any existing instance.
 */
package qiso.czc.fragment.cn.Live;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.live.audience.AudienceActivity;
import qiso.czc.adapter.cn.live.LiveLazyAdapter;
import qiso.czc.base.BaseOneLoadFragment;
import qiso.czc.customview.cn.live.LiveLazyHeadView;
import qiso.czc.customview.cn.pulltorefresh_view.FixScrollerPtrFrameLayout;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.live.LivePagePresenter;
import qiso.czc.live.LivePageView;
import qiso.czc.live.PageChangeListener;
import qiso.czc.live.PageSelectListener;
import qiso.czc.model.cn.live.LivePageEffflashview;
import qiso.czc.model.cn.live.LivePageInfo;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.UserUtil;

public class LiveLazyFragment extends BaseOneLoadFragment implements PullToRefreshRecyclerView.RefreshAndLoadMoreListener, LivePageView, PageChangeListener {

    /**
     * Holds the last value passed to onHiddenChanged. onPause and onResume skip their work while
     * it is true, so a hidden fragment is not resumed.
     */
    private boolean hidden = false;
    /**
     * Set through setData. showPages uses it to pick the empty message: 0 passes the presenter's
     * pageStatus on, and any other value uses 3.
     */
    private int type;
    /**
     * Banners and pages handed in through setData. onFragmentFirstVisible shows them only when
     * classifyId is "2".
     */
    private List<LivePageEffflashview> banners;
    private List<LivePageInfo> pageInfos;
    /**
     * Created in initViews only when classifyId is "2"; for every other category it stays null.
     */
    LiveLazyHeadView headView;
    private LiveLazyAdapter adapter;
    PullToRefreshRecyclerView recyclerView;
    /**
     * Read from the arguments in initViews, so it is null before onCreateView. It is
     * package-private because LivePtrHandler and LiveScrollListener read it.
     */
    String classifyId;
    /**
     * Created in onFragmentFirstVisible. Until then, loadData and onLoadMoreRequested do nothing.
     */
    private LivePagePresenter presenter;
    private View rootView;
    /**
     * Supplied by setData and may be null, so every caller checks it first.
     */
    PageSelectListener scrollListener;

    /**
     * Set only for classifyId "1". LiveScrollListener touches it only in that same case.
     */
    StaggeredGridLayoutManager layoutManager;


    /**
     * 是否为首次onResume
     */
    private boolean firstResume = true;


    public LiveLazyFragment() {
    }


    /**
     * Resumes the adapter and restarts the banner auto-scroll. Each step is null-checked because
     * the views may not exist yet.
     */
    private void resumeLoading() {
        if (adapter != null) {
            adapter.resume();
        }
        if (headView != null) {
            headView.startAutoScroll();
        }
    }

    /**
     * The mirror of resumeLoading: pauses the adapter and stops the banner from auto-scrolling.
     */
    private void pauseLoading() {
        if (adapter != null) {
            adapter.pause();
        }
        if (headView != null) {
            headView.stopAutoScroll();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The presenter needs the Activity, so it is built on first visibility rather than in the
        // constructor.
        presenter = new LivePagePresenter(getActivity(), classifyId, this);
        // For "2", the data already arrived through newInstance/setData. It is shown directly as
        // the first page (loadCount 1, pageStatus 0) instead of being fetched.
        if ("2".equals(classifyId)) {
            if (banners != null) {
                showEffects(banners);
            }
            if (pageInfos != null) {
                showPages(pageInfos, 1, 0);
            }

        } else {
            loadData();
        }
    }


    /**
     * Returns null until onCreateView has built recyclerView.
     */
    public FixScrollerPtrFrameLayout getPtrFrameLayout() {
        if (recyclerView != null) {
            return recyclerView.getPtrClassicFrameLayout();
        }
        return null;
    }


    /**
     * Resets the presenter and, only for classifyId "2", asks it for banner effects. It is a no-op
     * before the presenter exists.
     */
    public void loadData() {
        if (presenter != null) {
            presenter.reset();
            if ("2".equals(classifyId)) {
                presenter.loadEffects();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and set up once. Later calls return the cached rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.live_lazyfragement, container, false);
            initViews(rootView);
        }
        // A view can have only one parent. The cached root is detached from its old container so
        // the framework can attach it again without throwing.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.canLoadMore();
        }
        DebugLog.logError("onDestroy", "onDestroy");

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onPause and onResume can tell a hidden fragment apart.
        this.hidden = hidden;
        if (hidden) {
            pauseLoading();
            DebugLog.logError("onHiddenChanged", "不可见");
        } else {
            // Showing the fragment again resumes the adapter and banner, then reloads the data.
            resumeLoading();
            loadData();
            DebugLog.logError("onHiddenChanged", "可见");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            presenter.nextPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the fragment is visible and not hidden. A fragment already paused by
        // hiding or by a visibility change is left alone.
        if (isFragmentVisible()) {
            if (!hidden) {
                pauseLoading();
                DebugLog.logError("onHiddenChanged", "onPause");
            }
        }

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentVisible()) {
            if (!hidden) {
                // The first onResume is skipped because the initial load is done by
                // onFragmentFirstVisible.
                if (!firstResume) {
                    resumeLoading();
                    loadData();
                    DebugLog.logError("onHiddenChanged", "onRestart");
                }
            }
        }

        // This is cleared on every onResume, even when the fragment is hidden or not visible, so
        // only the very first call is skipped.
        firstResume = false;
    }


    /**
     * Only classifyId goes into the arguments Bundle. The type, lists and listener are kept as
     * plain fields through setData.
     */
    public static LiveLazyFragment newInstance(int type, String classifyId, List<LivePageEffflashview> banners, List<LivePageInfo> liveInfos, PageSelectListener listener) {
        LiveLazyFragment fragment = new LiveLazyFragment();
        fragment.setData(type, banners, liveInfos, listener);
        Bundle bundle = new Bundle();
        bundle.putString("classifyId", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // 相当于Fragment的onResume
            resumeLoading();
            loadData();
            DebugLog.logError("onHiddenChanged", "onFragmentVisibleChange" + "onRestart");
        } else {
            pauseLoading();
            DebugLog.logError("onHiddenChanged", "onFragmentVisible" + "onPause");
        }
    }

    @Override
    public void showEffectsError(String msg) {

    }

    @Override
    public void showError(String msg) {
        showLoadError(msg);
    }

    @Override
    public void showLoadError(String msg) {
        // Ends the refresh indicator and turns off load more after a failure. showError routes
        // here as well.
        recyclerView.stopRefreshing();
        recyclerView.setLoadMoreEnabled(false);
    }

    public void setData(int type, List<LivePageEffflashview> banners, List<LivePageInfo> liveInfos, PageSelectListener listener) {
        this.type = type;
        this.banners = banners;
        pageInfos = liveInfos;
        scrollListener = listener;
    }


    @Override
    public void showEffects(List<LivePageEffflashview> effects) {
        headView.setBanner(effects);
    }

    /**
     * 显示空页面
     *
     * @param type 0 没有关注主播
     *             1 关注的主播暂未开播
     *             其他 去关注你喜欢的主播
     */
    public void showEmptyView(int type) {
        // Inflating the footer needs an Activity, so a detached fragment returns early.
        if (getActivity() == null) {
            return;
        }
        TextView noneText;
        TextView noneBtn;
        View emptyView;
        // The empty footer is inflated once and added to the adapter. Later calls find it again
        // and only change the texts.
        if (adapter.getFooterView() == null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emtry_view, null);
            emptyView.setBackgroundResource(R.color.completely_transparent);
            emptyView.setLayoutParams(params);
            noneText = (TextView) emptyView.findViewById(R.id.none_text);
            noneBtn = (TextView) emptyView.findViewById(R.id.none_btn);
            ImageView noneImage = (ImageView) emptyView.findViewById(R.id.none_image);
            LinearLayout.LayoutParams noneTextParams = (LinearLayout.LayoutParams) noneText.getLayoutParams();
            // Pushes the message 48 dp down. `activity` is the base-class field, not
            // getActivity().
            noneTextParams.setMargins(0, DensityConverter.dip2px(activity, 48.0F), 0, 0);
            noneText.setLayoutParams(noneTextParams);
            noneImage.setVisibility(View.GONE);
            noneBtn.setVisibility(View.VISIBLE);
            Drawable dra = ImageLoaderApplication.getInstance().getDrawable(R.mipmap.notification_right_earnings);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            noneBtn.setCompoundDrawables(null, null, dra, null);
            // The first argument is true only when the adapter already has header views.
            adapter.addFooterView(adapter.getHeaderLayoutCount() != 0, emptyView);
        } else {
            emptyView = adapter.getFooterView();
            noneText = (TextView) emptyView.findViewById(R.id.none_text);
            noneBtn = (TextView) emptyView.findViewById(R.id.none_btn);
        }

        DebugLog.logError("empty", "empty---" + type);
        switch (type) {
            //关注的主播未开播
            case 1:
                noneBtn.setText("其他主播");
                noneText.setText("你关注的主播暂未开播");
                break;
            //没有关注
            case 0:
                noneBtn.setText("去关注");
                noneText.setText("你还没有关注主播哦");
                break;
            default:
                noneBtn.setText("去关注");
                noneText.setText("去关注你喜欢的主播，开播时\n会第一时间通知你哦");
                break;
        }
        // The button's listener asks scrollListener to select page 1.
        noneBtn.setOnClickListener(new LiveHeadClickListener(this));
    }


    @Override
    public void showPages(List<LivePageInfo> livePageInfos, int loadCount, int pageStatus) {
        DebugLog.logError("fffff", "livePageInfosfff" + livePageInfos.size());
        // loadCount 1 means the first page, which replaces the list; any other value appends.
        if (loadCount == 1) {
            // The banner head is added only for "2", and only once, because the header count is
            // checked first.
            if ("2".equals(classifyId) && recyclerView.getHeadViewsCount() == 0) {
                recyclerView.addHeaderView(headView);
            }
            if (livePageInfos.size() == 0) {
                // When type is 0, the presenter's pageStatus picks the message (0 or 1). Otherwise
                // 3 falls through to the default message.
                if (type == 0) {
                    showEmptyView(pageStatus);
                } else {
                    showEmptyView(3);
                }
            } else {
                // A non-empty first page replaces any empty-state footer with null.
                adapter.addFooterView(null);
            }

            // The second argument is true only when more than five items came back: 6 gives true,
            // 5 gives false.
            recyclerView.setData(livePageInfos, livePageInfos.size() > 5);
        } else {
            // For later pages, the flag stays true while a page returns anything, and an empty
            // page gives false.
            recyclerView.addData(livePageInfos, livePageInfos.size() > 0);
        }

    }

    private void initViews(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, classifyId stays null, and none of the "1"/"2" branches
            // apply.
            classifyId = bundle.getString("classifyId");
        }
        recyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.mRecyclerView);

        View view = rootView.findViewById(R.id.push_back);

        // Takes the banner height as width × 130 / 351 with integer division, and the back view
        // gets half of it. For example, width 1080 gives 400, so the view is 200 px.
        int height = qiso.czc.utils.common.ScreenMetrics.getScreenWidth(activity) * 130 / 351;
        ViewGroup.LayoutParams imageParams = view.getLayoutParams();
        imageParams.height = height / 2;
        view.setLayoutParams(imageParams);

        ArrayList<LivePageInfo> items = new ArrayList<>();
        adapter = new LiveLazyAdapter(getActivity(), items, this);
        if ("2".equals(classifyId)) {
            headView = new LiveLazyHeadView(getActivity());
        }
        // For "1" there are two staggered columns, with horizontal padding twice the 5 dp vertical
        // padding. Other categories use a linear list spaced by 10 dp.
        if ("1".equals(classifyId)) {
            int padding = DensityConverter.dip2px(getActivity(), 5.0F);
            recyclerView.setPadding(2 * padding, padding, 2 * padding, 0);
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setAdapter(adapter, layoutManager);
            recyclerView.getRecyclerView().addItemDecoration(new SpaceItemDecoration(this,padding));
        } else {
            int padding = DensityConverter.dip2px(getActivity(), 10.0F);
            recyclerView.setAdapter(adapter, new LinearLayoutManager(getActivity()));
            recyclerView.getRecyclerView().addItemDecoration(new LiveItemDecoration(this,padding));
        }

        recyclerView.setOnRefreshAndLoadMoreListener(this);
        recyclerView.setRefreshing(false);
        recyclerView.getRecyclerView().addOnScrollListener(new LiveScrollListener(this));
        // The back view is passed to LivePtrHandler, which shows or hides it during a pull.
        recyclerView.getPtrClassicFrameLayout().addPtrUIHandler(new LivePtrHandler(this,view));
    }


    @Override
    public void onPageChanged(int position) {

        // Only acts when UserUtil accepts the current user. Any existing AudienceActivity is
        // finished before a new one starts with the item's id, user id and image.
        if (UserUtil.isAvailable(getActivity())) {
            LivePageInfo info = (LivePageInfo) adapter.getItem(position);
            if (AudienceActivity.getInstance() != null) {
                AudienceActivity.getInstance().finish();
            }
            AudienceActivity.start(getActivity(), 0, info.getId(), info.getUserId(), info.getImgUrl());
        }
    }
}
