/*
 * Fragment form of the pull-to-refresh list base, with subclasses supplying the adapter, an
 * optional layout manager and an optional header. onCreateView inflates the shared list layout
 * with its title bar hidden and keeps it in rootView. onViewCreated then finds the list and top
 * image in rootView and builds the adapter and layout manager. It registers this fragment as
 * refresh and load-more listener, starts the refresh indicator and attaches the top-image click
 * and scroll listeners.
 */
package qiso.czc.activity.czc_version10.base;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.fragment.home.BaseFragment;

public abstract class SimplePullToRefreshFragment<T> extends BaseFragment implements PullToRefreshRecyclerView.RefreshAndLoadMoreListener {

    public void showEmptyView() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        View v = LayoutInflater.from(activity).inflate(R.layout.emtry_view, null);
        v.setLayoutParams(lp);
        // Unlike the activity version, no message text is set on the empty layout; it is added as
        // a footer together with whether a header view exists.
        adapter.addFooterView(getHeaderView() != null, v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pulltorefresh_recycler_view, container, false);
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.titleView);
        // The shared layout's title bar is hidden for the fragment.
        viewGroup.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pull_refresh_view);
        final MyImageView topImage = (MyImageView) rootView.findViewById(R.id.top_img);

        dataList = new ArrayList<>();

        // getLayoutManager is called twice and the second result is kept. A grid goes through
        // setAdapterAndSpanSize, any other manager through setAdapter, and null falls back to a
        // LinearLayoutManager built on the inherited activity field.
        if (getLayoutManager() != null) {
            layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                refreshView.setAdapterAndSpanSize(adapter = createAdapter(), manager);
            } else {
                refreshView.setAdapter(adapter = createAdapter(), layoutManager);
            }
        } else {
            layoutManager = new LinearLayoutManager(activity);
            refreshView.setAdapter(adapter = createAdapter(), layoutManager);
        }

        refreshView.setOnRefreshAndLoadMoreListener(this);
        refreshView.setRefreshing(true);
        View headerView = getHeaderView();

        if (headerView != null) {
            adapter.setHeaderView(headerView);
        }

        // FragmentTopClickListener reads refreshView on each click, so that field must already be
        // assigned, as it is above.
        topImage.setOnClickListener(new FragmentTopClickListener(this, topImage));

        // ScrollVisibilityListener receives this fragment and the same top image.
        refreshView.getRecyclerView().addOnScrollListener(new ScrollVisibilityListener(this, topImage));
    }


    /**
     * 如果需要显示自己的表头就覆写这个方法，否则返回null即可
     *
     * @return 要显示的表头的View
     */
    protected abstract View getHeaderView();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * 提供adpter接口
     */
    protected abstract BaseRecyclerAdapter<T> createAdapter();

    protected final int pageSize = 20;

    /**
     * Kept from onCreateView so that onViewCreated can find its children.
     */
    private View rootView;
    protected List<T> dataList;
    protected BaseRecyclerAdapter<T> adapter;
    public PullToRefreshRecyclerView refreshView;
    RecyclerView.LayoutManager layoutManager;
}
