/*
 * Lists the anchor's managers page by page, with swipe-to-refresh, load-more, adding and confirmed
 * removal. refreshData resets to page 1 and loadMore advances pageNum. Both go through
 * loadManagers, which tags the request with loadType 0 or 1 for ManagerListCallback. finishRefresh
 * stops the spinner and sets the footer from canLoadMore. A removal runs from the adapter's click
 * through a confirm dialog to removeManager, and RemoveManagerCallback is told the row position.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.base.RefreshRecyclerView;
import qiso.czc.activity.czc_version10.base.VpSwipeRefreshLayout;
import qiso.czc.adapter.cn.live.LiveManagerAdapter;
import qiso.czc.event.EventMessage;
import qiso.czc.model.cn.live.LiveManagerBean;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.ShareDialogs;
import qiso.czc.utils.common.UserUtil;

/**
 * 我的管理员列表
 */

public class LiveMyManagerActivity extends ActivityBase {
    @Bind(R.id.mBackView)
    FrameLayout mBackView;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.mRefreshLayout)
    VpSwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.mRecyclerView)
    RefreshRecyclerView mRecyclerView;
    @Bind(R.id.mReloadView)
    View mReloadView;

    private LiveManagerAdapter managerAdapter;
    List<LiveManagerBean> managerList = new ArrayList<LiveManagerBean>();
    /**
     * 1-based page index, sent as pageCount. refreshData resets it to 1 and loadMore increments
     * it.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Gates LoadMoreListener and decides the footer state in finishRefresh.
     */
    boolean canLoadMore = true;
    LoadingDialogHelper loadingDialog;

    /**
     * Advances pageNum before the request so loadManagers asks for the next page. For example,
     * after the first page the request carries pageCount=2 and pageSize=20.
     */
    private void loadMore() {
        pageNum++;
        loadManagers(1);
    }

    /**
     * Ends both loading indicators, the swipe spinner and the list's load-more flag. It then
     * updates the footer from canLoadMore and redraws the list.
     */
    final void finishRefresh() {
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.clearLoading();
        mRecyclerView.updateFooter(canLoadMore);
        mRecyclerView.refreshData();
    }


    /**
     * Posts a clearMessage event on the default EventBus, then resets paging and footer state
     * before asking for page 1 with loadType 0. A refresh therefore always restarts from the first
     * page.
     */
    private void refreshData() {
        EventBus.getDefault().post(new EventMessage("clearMessage"));
        pageNum = 1;
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.clearLoading();
        mRecyclerView.setFooterState(true, true);
        loadManagers(0);
    }

    /**
     * loadType is passed to ManagerListCallback unchanged: 0 comes from refreshData and 1 from
     * loadMore.
     */
    private void loadManagers(int loadType) {
        Map<String, String> params = new HashMap<>();
        params.put("pageCount", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        params.put("presenterUserId", UserUtil.getUserId());
        String url = "liveinfomanager/queryLiveManager";
        LoggedRequests.getRequestLogged(url, params, new ManagerListCallback(this, LiveManagerBean.class, loadType), "");
    }


    public void initUI() {
        loadingDialog = new LoadingDialogHelper();
        mBackView.setOnClickListener(new MyManagerCloseClick(this));

        mTvTitle.setText("我的管理员");
        mTvAdd.setOnClickListener(new AddManagerClickListener());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRefreshLayout.setOnRefreshListener(new RefreshListener());
        mRecyclerView.setOnLoadMoreListener(new LoadMoreListener());
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        managerAdapter = new LiveManagerAdapter(mActivity, managerList, new ManagerRemoveListener());
        mRecyclerView.setAdapter(managerAdapter);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // The first page is requested only after the adapter and listeners are in place.
        refreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_my_manager_list);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, e.g. from LiveAddManagerActivity, restarts the list from page
        // 1.
        refreshData();
    }

    /**
     * Forwards to removeManager on the given activity.
     */
    static void access$4500(LiveMyManagerActivity activity, int position, LiveManagerBean item) {
        activity.removeManager(position, item);
    }

    /**
     * Starts the screen with no extras, because the list is always built from the logged-in user's
     * id.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveMyManagerActivity.class);
        context.startActivity(intent);
    }

    class ManagerRemoveListener implements LiveManagerAdapter.OnManagerItemClickListener {
        final LiveMyManagerActivity activity = LiveMyManagerActivity.this;

        private ManagerRemoveListener() {}

        @Override
        public void onItemClick(View v, final int position, final LiveManagerBean item) {
            // Removal waits for confirmation. The position and item travel into
            // RemoveManagerClickListener.
            ShareDialogs.showConfirmDialog((Activity) mActivity, "确定移除管理员？", R.string.cancel, R.string.confirm, new RemoveManagerClickListener(this, position, item));
        }
    }

    /**
     * Shows the loading dialog and sends item.getId() as liveInfoManagerId. RemoveManagerCallback
     * receives the row position.
     */
    void removeManager(int position, LiveManagerBean item) {
        loadingDialog.show(mActivity);
        Map<String, String> params = new HashMap<>();
        params.put("liveInfoManagerId", item.getId());
        String url = "liveinfomanager/removeLiveManager";
        LoggedRequests.getRequestLogged(url, params, new RemoveManagerCallback(this, position), null);
    }

    private class AddManagerClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            // Disabling the button for 300 ms swallows repeated taps, so one tap opens one add
            // screen.
            v.setEnabled(false);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                }
            }, 300);
            int id = v.getId();
            if (id == R.id.tv_add) {
                LiveAddManagerActivity.start((Context) mActivity);
            }
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            refreshData();
        }

    }

    private class LoadMoreListener implements RefreshRecyclerView.LoadMoreListener {
        @Override
        public void onLoadMore() {
            // Reaching the end of the list does nothing while canLoadMore is false.
            if (canLoadMore) loadMore();
        }
    }

}
