/*
 * A RecyclerView that wraps any adapter it receives in WrapperAdapter, which appends a footer row
 * while load more is enabled, and calls a LoadMoreListener to fetch further pages. A load starts
 * either from LoadMoreScrollListener, which reads and writes this view's package-private fields,
 * or from binding the footer before any scroll. The caller enables load more and sets the listener
 * and adapter. After each page it calls clearLoading and then setFooterState or updateFooter to
 * show whether more data remains.
 */
package qiso.czc.activity.czc_version10.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

public class RefreshRecyclerView extends RecyclerView {
    private WrapperAdapter wrapperAdapter;
    private View footerView;
    private ProgressBar footerProgress;
    private TextView footerHint;   
    private Context context;

    LoadMoreListener loadMoreListener;

    /**
     * True from the moment a load is triggered until clearLoading; both trigger paths skip while
     * it is set.
     */
    boolean isLoadingMore = false;
    boolean loadMoreEnabled = false;
    boolean refreshPending = true;
    private int footerLayoutRes = R.layout.layout_load_more;

    private ImageButton toTopButton = null;
    private View searchView = null;

    private int itemLimit = 0;
    private boolean footerEnabled = true;

    int lastVisiblePosition = 0;
    private boolean loadMoreVisible = true;

    /**
     * Set by the first scroll state change; while false, binding the footer starts a load
     * directly, which covers a first page too short to scroll.
     */
    boolean scrollDetected = false;

    private OnClickListener toTopClickListener = new ToTopClickListener(this);

    /**
     * Vertical finger movement between the last two move events in screen coordinates; negative
     * means the finger moved up, which the scroll listener requires before loading.
     */
    float scrollDeltaY = 0;
    float lastTouchY = 0;

    /**
     * Each constructor in the delegation chain calls init, so this form runs it three times;
     * setOnScrollListener keeps one listener, so each call replaces the previous one.
     */
    public RefreshRecyclerView(Context context) {
        this(context,null);
        init(context);
    }

    final void markLoading() {
        isLoadingMore = true;
    }

    public void refreshData() {
        getAdapter().notifyDataSetChanged();
        refreshPending = true;
    }

    public void refreshAndScrollTop(){
        getAdapter().notifyDataSetChanged();
        scrollToPosition(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float rawY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // For a finger at 500 and then 480, the delta is -20 and lastTouchY becomes 480.
                scrollDeltaY = rawY - lastTouchY;
                lastTouchY = rawY;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }   

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Every adapter passed in is wrapped, so getAdapter returns the wrapper and item counts
        // include the footer.
        wrapperAdapter = new WrapperAdapter(adapter);
        super.setAdapter(wrapperAdapter);
    }

    public void setFooterResource(int footerRes) {
        this.footerLayoutRes = footerRes;
    }

    public void setLoadMoreEnable(boolean enabled){
        loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setSearchView(View searchView) {
        this.searchView = searchView;
    }

    public void setToTopButton(ImageButton toTopButton) {
        this.toTopButton = toTopButton;
        this.toTopButton.setOnClickListener(toTopClickListener);
    }

    public void clearLoading() {
        isLoadingMore = false;
    }

    public void updateFooter(boolean b){
        setFooterState(b,false);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    /**
     * Expects a non-empty array, since it starts from the first element; for [4, 7, 5] it returns
     * 7.
     */
    int findMaxValue(int[] ints){
        int temp = ints[0];
        for (int intnum: ints) {
            if (intnum > temp) {
                temp = intnum;
            }
        }
        return temp;
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOnScrollListener(new LoadMoreScrollListener(this));
    }

    public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private RecyclerView.Adapter wrappedAdapter;
        /**
         * This view type is reserved for the footer; an inner adapter returning it makes
         * getItemViewType throw.
         */
        private final int footerViewType = Integer.MAX_VALUE;

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View footerView) {
                super(footerView);
            }
        }

        public WrapperAdapter(RecyclerView.Adapter h){
            this.wrappedAdapter = h;
            // Each inner change is forwarded as a full refresh, because whether the footer row
            // exists depends on whether the inner list is empty.
            h.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    WrapperAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    WrapperAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    WrapperAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    WrapperAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    WrapperAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    WrapperAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty inner adapter yields 0, so no footer shows; for 20 items with load more on
            // and a footer layout set, this returns 21 with the footer at index 20.
            if (wrappedAdapter.getItemCount() != 0) {
                int count = wrappedAdapter.getItemCount();                
                if (loadMoreEnabled && footerLayoutRes != -1) {
                    count += 1;
                }
                return count;
            } else {
                return 0;
            }
        }

        @Override
        public int getItemViewType(int position) {            
            if (position == getItemCount() -1 && loadMoreEnabled && footerLayoutRes != -1) {
                return footerViewType;
            }            
            int type = wrappedAdapter.getItemViewType(position);
            if(type==footerViewType){
                throw new RuntimeException("adapter中itemType不能为:"+footerViewType);
            }else{
                return type;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == footerViewType) {
                updateFooter(loadMoreVisible);
                Log.i("QCS", "创建底部");
                // A footer bound before any scroll is already on screen, so the next page is
                // requested here without the upward-movement check.
                if(!scrollDetected && !isLoadingMore){
                    if (loadMoreListener != null) {
                        markLoading();
                        loadMoreListener.onLoadMore();
                    }
                }

                return;
            }            
            wrappedAdapter.onBindViewHolder(holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == footerViewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(footerLayoutRes, parent, false);
                // In a staggered grid the footer is made full-span so it stretches across every
                // column.
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
                    lp.setFullSpan(true);
                }
                // The footer layout must contain these three ids; the views are kept for
                // setFooterState, so only the most recently created footer is updated.
                footerView = v.findViewById(R.id.mFooterView);
                footerProgress = (ProgressBar) footerView.findViewById(R.id.mProgressBarBottom);
                footerHint = (TextView) footerView.findViewById(R.id.mTvBottomHint);
                return new FooterViewHolder(v);
            }
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }        
    }

    public void setFooterState(boolean visible,boolean scrollNextPage) {
        // If no footer view exists yet, only the flag is stored; the next footer bind applies it
        // through updateFooter.
        loadMoreVisible = visible;

        // Clearing scrollDetected lets the next footer bind request another page without the user
        // scrolling.
        if(scrollNextPage){
            scrollDetected = false;
        }

        if(visible){
            if (footerView != null){
                footerProgress.setVisibility(View.VISIBLE);
                footerHint.setText("正在加载...");
            }
        } else {
            if (footerView != null){
                footerProgress.setVisibility(View.GONE);
                footerHint.setText("-- 到底了 --");
            }
        }
    }
}
