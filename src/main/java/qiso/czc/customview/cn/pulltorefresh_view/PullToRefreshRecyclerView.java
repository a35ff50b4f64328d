/*
 * A composite list view that inflates a layout holding a FixScrollerPtrFrameLayout and a
 * RecyclerView. It wires pull-down refresh to RecyclerRefreshHandler and delegates content,
 * headers, footers and load-more to a BaseRecyclerAdapter. setAdapter or setAdapterAndSpanSize
 * must be called before any method that uses the adapter, since adapter is null until then.
 * Refresh events reach whichever of refreshListener and loadMoreListener is set. Load-more
 * requests reach loadMoreListener through LoadMoreForwarder.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;

public class PullToRefreshRecyclerView extends LinearLayout {
    /**
     * Taken from getContext() in initViews; the helper runnables use it to inflate views.
     */
    public Context context;

    LinearLayout rootView;

    FixScrollerPtrFrameLayout ptrFrameLayout;

    RecyclerView recyclerView;
    RefreshListener refreshListener;
    /**
     * This listener receives both load-more requests and, through RecyclerRefreshHandler, refresh
     * callbacks.
     */
    RefreshAndLoadMoreListener loadMoreListener;
    LinearLayout footerView;
    BaseRecyclerAdapter adapter;


    /**
     * 普通条目占用的列数
     */
    final int defaultSpanCount=1;
    public PullToRefreshRecyclerView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        context = this.getContext();
        // Inflated with attachToRoot false and then added, so rootView carries the layout params
        // generated for this parent.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_recycler_view, this, false);
        this.addView(rootView);

        ptrFrameLayout = rootView.findViewById(R.id.pullRefreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // Only pull-down refresh is enabled on the frame; loading more is handled by the adapter's
        // footer.
        ptrFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        ptrFrameLayout.setPtrHandler(new RecyclerRefreshHandler(this));

        PullToRefreshHeader header = new PullToRefreshHeader(context);
        ptrFrameLayout.setHeaderView(header);
        // Registered as a UI handler as well, so the header receives the frame's refresh
        // callbacks.
        ptrFrameLayout.addPtrUIHandler(header);
    }

    /**
     * Needs adapter to be set. It installs a loading footer and routes the adapter's load-more
     * requests to loadMoreListener through LoadMoreForwarder.
     */
    private void initLoadMore() {
        //添加footer
        footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.foot_load_more, null);
        LinearLayout.LayoutParams footerViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(footerViewParams);
        adapter.setLoadingView(footerView);
        adapter.setLoadMoreConfig(1,  true);
        adapter.setOnLoadMoreListener(new LoadMoreForwarder(this));
    }



    public void addHeaderView(View view) {
        adapter.setHeaderView(view);
    }

    public void removeHeaderView(View view) {
        adapter.setHeaderView(view);
    }
    public int getHeadViewsCount() {
        return adapter.getHeaderLayoutCount();
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FixScrollerPtrFrameLayout getPtrClassicFrameLayout() {
        return ptrFrameLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * A null adapter throws IllegalArgumentException before any state changes.
     */
    public void setAdapter(BaseRecyclerAdapter baseRecyclerAdapter, RecyclerView.LayoutManager manager) {
        if(baseRecyclerAdapter==null) {
            throw new IllegalArgumentException("你设置的adapter 为null");
        }
        adapter = baseRecyclerAdapter;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // AddFooterRunnable adds the loading footer one second later, on the calling thread's
        // looper.
        Handler handler=new Handler();
        handler.postDelayed(new AddFooterRunnable(this),1000);
    }

    public void setAdapterAndSpanSize(BaseRecyclerAdapter baseRecyclerAdapter, GridLayoutManager manager) {

        // The lookup is installed before setAdapter, so the first layout pass already uses
        // full-span sizes.
        manager.setSpanSizeLookup(new FooterSpanSizeLookup(this, baseRecyclerAdapter, manager));
        this.setAdapter(baseRecyclerAdapter, manager);
    }

    public void setEmpty() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.emtry_view, null);
        view.setLayoutParams(params);
        // The first argument is true only when the adapter already has header layouts.
        adapter.addFooterView(adapter.getHeaderLayoutCount() != 0, view);
    }

    public void setFooterView() {
        FrameLayout.LayoutParams listViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pull_foot, null);
        view.setLayoutParams(listViewParams);
        adapter.setEmptyView(view);

    }

    /**
     * Calls initLoadMore, so it must come after setAdapter; the same listener also gets refresh
     * callbacks.
     */
    public void setOnRefreshAndLoadMoreListener(RefreshAndLoadMoreListener refreshListener) {
        initLoadMore();
        loadMoreListener = refreshListener;
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface RefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMoreRequested();
    }


    /**
     * true posts StartRefreshRunnable, which calls autoRefresh 300 ms later; false completes the
     * refresh at once.
     */
    public void setRefreshing(boolean isRefreshing) {

        if (isRefreshing) {
//            手动开始刷新
            Handler handler=new Handler();
            handler.postDelayed(new StartRefreshRunnable(this),300);

        } else {
            // 结束刷新
            ptrFrameLayout.refreshComplete();
        }
    }

    /**
     * When isAll is false, setFooterView runs before the adapter receives the list; isAll is also
     * passed on to the adapter.
     */
    public void addData(List newList, boolean isAll) {
        if (!isAll) {
            setFooterView();
        }
        adapter.addData(newList, isAll);
    }

    public void stopRefreshing() {
        setRefreshing(false);
    }

    /**
     * Replaces the content: it ends any refresh, clears the adapter's data, then adds the new
     * list.
     */
    public void setData(List newList, boolean isAll) {
        stopRefreshing();
        adapter.clearData();
        addData(newList, isAll);

    }

    public void setLoadMoreEnabled(boolean enable) {
        adapter.setLoadMoreEnabled(enable);
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public boolean isFullSpanType(int type) {
        // FooterSpanSizeLookup gives these four view types the full grid width; any other type
        // takes defaultSpanCount.
        if (type == 1365 || type == 273 || type == 819 || type == 546) {
            return true;
        } else {
            return false;
        }
    }


}
