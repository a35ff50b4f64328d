/*
 * Shows a paged black list for the current user as presenter, with pull-to-refresh, load-more
 * paging and removal of entries after a confirmation dialog. start passes a count that initUI
 * reads and shows in mTvNumber. pageIndex and hasMore are shared by both paging paths:
 * reloadBlackList resets to page 1 and requests with type 0, while the load-more listener advances
 * the page and requests with type 1. Views must be bound before initUI runs, which onCreate does
 * by binding first.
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
import qiso.czc.adapter.cn.live.BlackListAdapter;
import qiso.czc.event.EventMessage;
import qiso.czc.model.cn.live.LiveBlackListBean;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.ShareDialogs;
import qiso.czc.utils.common.UserUtil;

public class LiveBlackListActivity extends ActivityBase {
    @Bind(R.id.mBackView)
    FrameLayout mBackView;

    @Bind(R.id.mTvTitle)
    TextView mTvTitle;

    @Bind(R.id.mRefreshLayout)
    VpSwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.mRecyclerView)
    RefreshRecyclerView mRecyclerView;

    @Bind(R.id.mReloadView)
    View mReloadView;
    private BlackListAdapter blackListAdapter;

    int blackNumber;

    List<LiveBlackListBean> blackList = new ArrayList<>();

    private int pageIndex = 1;
    private int pageSize = 20;

    boolean hasMore = true;

    /**
     * The number extra is read back in initUI with a default of 0, and 0 leaves the count label
     * empty.
     */
    public static void start(Context context, int number) {
        Intent i = new Intent(context, LiveBlackListActivity.class);
        i.putExtra("number", number);
        context.startActivity(i);
    }

    /**
     * Shows the loading dialog, which initUI must already have created, then sends the entry's id
     * as liveBlackId. The callback also gets the list position of the tapped row.
     */
    void removeBlackList(int position, LiveBlackListBean item) {
        loadingDialog.show(activity);
        Map<String, String> map = new HashMap<>();
        map.put("liveBlackId", item.getId());

        LoggedRequests.getRequestLogged("liveinfomanager/removeLiveBlack", map, new RemoveBlackListCallback(this, position), null);

    }


    private class LoadMoreListener implements RefreshRecyclerView.LoadMoreListener {

        @Override
        public void onLoadMore() {
            // Load-more is ignored once hasMore is false, so no request goes out past the last
            // page.
            if (hasMore)
                loadNextPage();
        }
    }

    private void loadNextPage() {
        // The page advances before the request, so the first load-more after a reload asks for
        // page 2.
        pageIndex++;
        requestBlackList(1);
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            reloadBlackList();
        }

    }

    class RemoveBlackListListener implements BlackListAdapter.OnBlackItemClickListener {
        final LiveBlackListActivity activity = LiveBlackListActivity.this;

        @Override
        public void onItemClick(View view, final int position, final LiveBlackListBean item) {

            // Removal only starts from the dialog's listener, which receives the same position and
            // item.
            ShareDialogs.showConfirmDialog((Activity) activity, "确定移除黑名单？", R.string.cancel,
                    R.string.ok, new RemoveBlackListClickListener(this, position, item));
        }
    }

    /**
     * Stops the pull-to-refresh spinner, clears the load-more state, shows the footer according to
     * hasMore and redraws the list.
     */
    final void onLoadFinished() {
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.clearLoading();
        mRecyclerView.updateFooter(hasMore);
        mRecyclerView.refreshData();
    }

    private void reloadBlackList() {

        EventBus.getDefault().post(new EventMessage("clearMessage"));

        pageIndex = 1;
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.clearLoading();
        // Resetting the page, load-more and footer state here lets paging start again from page 1
        // after a pull-to-refresh.
        mRecyclerView.setFooterState(true, true);
        requestBlackList(0);
    }

    final void updateNumber() {
        // Only a positive count is shown. For example, 3 displays "3", while 0 or a negative count
        // clears the label.
        if (blackNumber > 0) {
            mTvNumber.setText("" + blackNumber);
        } else {
            mTvNumber.setText("");
        }
    }

    @Bind(R.id.mTvNumber)
    TextView mTvNumber;

    // requestType: 0 when reloading from the first page, 1 when loading the next page
    private void requestBlackList(int requestType) {

        Map<String, String> map = new HashMap<>();
        map.put("pageCount", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        // The current user id is sent both as the presenter and as the requesting user.
        map.put("presenterUserId", UserUtil.getUserId());
        map.put("userId", UserUtil.getUserId());

        LoggedRequests.getRequestLogged("liveinfomanager/queryLiveBlack", map, new BlackListCallback(this,
                LiveBlackListBean.class, requestType), "");
    }


    /**
     * This must run after ButterKnife.bind, because the listeners and texts below go straight to
     * the bound views.
     */
    public void initUI() {
        blackNumber = getIntent().getIntExtra("number", 0);
        loadingDialog = new LoadingDialogHelper();
        mBackView.setOnClickListener(new BlackListCloseListener(this));
        mTvTitle.setText("黑名单管理");

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRefreshLayout.setOnRefreshListener(new RefreshListener());
        mRecyclerView.setOnLoadMoreListener(new LoadMoreListener());
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);

        blackListAdapter = new BlackListAdapter(activity, blackList, new RemoveBlackListListener());
        mRecyclerView.setAdapter(blackListAdapter);
        mRecyclerView.getAdapter().notifyDataSetChanged();

        updateNumber();
        // The first page is requested as soon as the screen is set up.
        reloadBlackList();
    }

    LoadingDialogHelper loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_black_list);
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
        // Returning to this screen from another one reloads the list from page 1.
        reloadBlackList();
    }


}
