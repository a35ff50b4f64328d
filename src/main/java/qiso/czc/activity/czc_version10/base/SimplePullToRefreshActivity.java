/*
 * Base activity for paged lists in a PullToRefreshRecyclerView; subclasses supply the adapter, an
 * optional layout manager and an optional header. onCreate builds the list, registers this
 * activity as the refresh and load-more listener and starts the refresh indicator. It wires the
 * back-to-top image to ActivityTopClickListener and ActivityScrollListener, which read refreshView
 * and the layoutManager field set here.
 */
package qiso.czc.activity.czc_version10.base;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;

public abstract class SimplePullToRefreshActivity<T> extends ActivityBase implements PullToRefreshRecyclerView.RefreshAndLoadMoreListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pulltorefresh_recycler_view);

        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.pull_refresh_view);
        final MyImageView topImage = (MyImageView) findViewById(R.id.top_img);

        dataList = new ArrayList<>();


        // getLayoutManager is called twice and the second result is kept. A grid goes through
        // setAdapterAndSpanSize, any other manager through setAdapter, and null falls back to a
        // LinearLayoutManager.
        if (getLayoutManager()!=null) {
            layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                refreshView.setAdapterAndSpanSize(adapter = createAdapter(), manager);
            } else {
                refreshView.setAdapter(adapter = createAdapter(), layoutManager);
            }
        } else {
            layoutManager = new LinearLayoutManager(context);
            refreshView.setAdapter(adapter = createAdapter(), layoutManager);
        }

        refreshView.setOnRefreshAndLoadMoreListener(this);
        refreshView.setRefreshing(true);
        View headerView = getHeaderView();

        // The adapter must already be assigned here, since the header is set on it.
        if (headerView != null) {
            adapter.setHeaderView(headerView);
        }

        topImage.setOnClickListener(new ActivityTopClickListener(this, topImage));

        refreshView.getRecyclerView().addOnScrollListener(new ActivityScrollListener(this, topImage));
    }


    public void showEmptyView(String text) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        View v = LayoutInflater.from(context).inflate(R.layout.emtry_view, null);
        v.setLayoutParams(lp);
        ((TextView) v.findViewById(R.id.none_text)).setText(text);
        // The full-size empty layout, with the given text, is added as a footer together with
        // whether a header view exists; getHeaderView is called again to decide that.
        adapter.addFooterView(getHeaderView() != null, v);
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

    protected List<T> dataList;
    protected BaseRecyclerAdapter<T> adapter;
    public PullToRefreshRecyclerView refreshView;
    RecyclerView.LayoutManager layoutManager;
}
