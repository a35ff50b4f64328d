/*
 * Generic RecyclerView adapter that lays out an optional header, the data rows, and then an empty,
 * loading or footer row, mapping adapter positions to data indexes by subtracting the header
 * count. getItemCount and getItemViewType together decide which special row sits at each position,
 * onCreateViewHolder builds a holder for that type, and onBindViewHolder passes data rows to the
 * subclass's convert. Binding the loading row calls tryToLoadMore, which fires the load-more
 * listener once until setLoadMoreEnabled or addData clears the in-progress flag. Click listeners
 * are attached to holders when they are created, so they must be set before holders are made.
 */
package qiso.czc.adapter.cn.recyclerViewAdpterHelper;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.animation.BaseAnimation;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.animation.DefaultAnimation;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "d";
    public Context mContext;
    /**
     * The same context as mContext, under the name the adapters use.
     */
    public Context context;
    /**
     * Custom loading row; when null, getLoadingView inflates the def_loading layout instead.
     */
    private View mLoadingView;
    public List<T> data;
    /**
     * Row layout that createBaseViewHolder inflates for every data row; it stays 0 when the
     * constructor is given 0.
     */
    protected int layoutResId;
    /**
     * View type ids for special rows; a subclass type that matches one of these would be created
     * and bound as that special row instead of as data.
     */
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int EMPTY_VIEW = 0x00000333;
    private static final int FOOTER_VIEW = 0x00000555;
    /**
     * Whether another page may be requested; canLoadMore also needs a threshold, a listener and
     * enough data.
     */
    private boolean mNextLoadEnable = false;
    /**
     * True while a load-more request is outstanding, so repeated binds of the loading row do not
     * ask again.
     */
    private boolean mLoadingMoreEnable = false;
    /**
     * When true, a row animates only when its layout position is past mLastPosition.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = false;
    private Interpolator mInterpolator = new LinearInterpolator();
    private int mDuration = 300;
    /**
     * Highest layout position animated so far; -1 means none, and it is reset to -1 whenever data
     * is replaced or cleared.
     */
    private int mLastPosition = -1;
    private BaseAnimation mSelectAnimation = new DefaultAnimation();
    private OnLoadMoreListener mRequestLoadMoreListener;
    /**
     * -1 turns load-more off; otherwise it is the minimum data size before the loading row
     * appears.
     */
    private int mNextLoadMoreThreshold = -1;
    private View mHeaderView;
    private View mFooterView;
     private View mEmptyView;
    /**
     * Flags from setFooterView's a and b; with empty data they steer where getItemCount and
     * getItemViewType place the footer and empty rows.
     */
    private boolean mLoadFootEnable;
    private boolean mIsLoadEmptyEnable;
    /**
     * When set, createDefViewHolder wraps this one view instead of inflating a layout.
     */
    private View mPlaceholderView;
    /**
     * Used by addAnimation in preference to mSelectAnimation whenever it is non-null.
     */
    private BaseAnimation mCustomAnimation;
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this(context, 0, data);
    }

    /**
     * A null list becomes a new empty ArrayList, so data is non-null after construction; the
     * inflater is built once here and reused by getItemView.
     */
    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        mContext=context;
        this.context=context;
        layoutInflater = LayoutInflater.from(context);
        if (layoutResId != 0) {
            this.layoutResId = layoutResId;
        }
    }

    /**
     * number is compared with data.size() in canLoadMore; e.g. number 10 with 8 items shows no
     * loading row, while 10 items do.
     */
    public void setLoadMoreConfig(int number, boolean enable) {
        mNextLoadMoreThreshold = number;
        mNextLoadEnable = enable;
    }


    /**
     * Ignores viewType and always inflates layoutResId; MultiItemTypeAdapter overrides this to
     * choose a layout per type.
     */
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return createDefViewHolder(parent, layoutResId);
    }



    public List getData() {
        return data;
    }

    @Deprecated
    protected void onBindItemView(BaseViewHolder helper, T item) {

    }


    protected abstract void convert(BaseViewHolder helper, T item);


    /**
     * Each animator runs for mDuration, 300 ms by default; index is not used here.
     */
    protected void startAnimation(Animator anim, int index) {
        anim.setDuration(mDuration)
                .start();
        anim.setInterpolator(mInterpolator);
    }


    public T getItem(int position) {
        return data.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);

    }


    /**
     * The header takes position 0 and shifts every data row down by one; notifyDataSetChanged
     * rebinds all rows.
     */
    public void setHeaderView(View header) {
        mHeaderView = header;
        notifyDataSetChanged();
    }

    /**
     * Stores the footer and its two flags and sets HeaderAndEmpty, which enables the empty-data
     * branch of getItemViewType; no notify call is made here.
     */
    public void setFooterView( boolean a,boolean b,View footer) {
        mLoadFootEnable = a;
        mIsLoadEmptyEnable=b;
        mFooterView = footer;
        HeaderAndEmpty = true;
    }

    public void addFooterView(View footer) {
        setFooterView(false,false, footer);
    }

    public void addFooterView(boolean a,View footer) {
        setFooterView(a,false, footer);
    }
    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Replaces the list reference itself. With a load-more listener present, paging is turned back
     * on and the empty view dropped; resetting mLastPosition lets rows animate again.
     */
    public void setNewData(List<T> data) {
        this.data = data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mEmptyView    = null;
        }
        mLastPosition = -1;
        notifyDataSetChanged();
    }


    /**
     * Appends to the current list; setLoadMoreEnabled then clears the in-progress flag and
     * notifies a full change, so the loading row can trigger again.
     */
    public void addData(List<T> data, boolean isloadMoreEnable) {
        this.data.addAll(data);
        setLoadMoreEnabled(isloadMoreEnable);
    }

    /**
     * Empties the list in place and makes no notify call, so the caller must refresh the view.
     */
    public void clearData() {
        this.data.clear();
        if (mRequestLoadMoreListener != null) {
            mEmptyView = null;
        }
        mLastPosition = -1;
    }

    public int getHeaderLayoutCount() {
        return mHeaderView == null ? 0 : 1;
    }
    public int getEmptyLayoutCount() {
        return mEmptyView == null ? 0 : 1;
    }
    public int getFooterLayoutCount() {
        return mFooterView == null ? 0 : 1;
    }


    @Override
    public int getItemCount() {
        int extra = canLoadMore() ? 1 : 0;
        // The loading row and the empty row exclude each other: the empty view is counted only
        // when no loading row is. E.g. 5 items, a header and active load-more give 5 + 1 + 1 = 7.
        int itemCount = data.size() + extra + getHeaderLayoutCount()+(extra == 0 ? getEmptyLayoutCount() : 0);
        // With no data and a footer, the flags decide whether the footer is counted. E.g. no
        // header or empty view and both flags false: the count starts at 0 and the footer makes it
        // 1; with a header, flag a true and no empty view, it goes from 1 to 2.
        if (data.size()==0&&mFooterView!=null){
            if (itemCount==0&&(mLoadFootEnable==false||mIsLoadEmptyEnable==false)){
                itemCount=itemCount+getFooterLayoutCount();
            } else if (mLoadFootEnable||mIsLoadEmptyEnable){
                itemCount=itemCount+getFooterLayoutCount();
            }
            if (mLoadFootEnable&&getHeaderLayoutCount()==1&&itemCount==1||itemCount==0){
                HeaderAndEmpty=true;
                itemCount=itemCount+getFooterLayoutCount();
            }
        }
        return itemCount;
    }

    /**
     * Position 0 is the header whenever one exists. With empty data, a footer and HeaderAndEmpty
     * set, positions 0 to 2 get footer or empty types from the flags and from which views exist;
     * otherwise the slot after the data becomes a loading or empty row, and any unclaimed position
     * falls through to getDefItemViewType with the header offset removed.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return HEADER_VIEW;
        }
       // E.g. no header, footer and empty view set, flag a true: position 0 falls to the
       // position-0 branch and is FOOTER_VIEW, and position 1 is EMPTY_VIEW.
       if (data.size()==0&&HeaderAndEmpty&&mFooterView!=null&& position<=2) {
           if ((mLoadFootEnable||mIsLoadEmptyEnable) &&position ==1) {
               if (mHeaderView==null&&mFooterView!=null && mEmptyView!=null) {
                   return EMPTY_VIEW;
               }
               else if (mHeaderView!=null&&mFooterView!=null) {
                   return FOOTER_VIEW;
               }
           }

           else if (position==0){
               if (mHeaderView==null) {
                   return FOOTER_VIEW;
               }
               else if (mEmptyView!=null){
                   return FOOTER_VIEW;
               }
           }
           else if (position==2&&(mIsLoadEmptyEnable||mLoadFootEnable)&&mHeaderView!=null&&mFooterView!=null){
               return EMPTY_VIEW;
           }
           else if ((mLoadFootEnable==false||mIsLoadEmptyEnable==false)&&position==1&&mEmptyView != null){
               return EMPTY_VIEW;
           }


        }
        else {
            if (mFooterView != null&&data.size()==0&&getItemCount()==(mLoadFootEnable?2:1) &&HeaderAndEmpty) {
                return FOOTER_VIEW;
            }
            // This is the slot right after the last data row; e.g. a header plus 5 items puts it
            // at position 6.
            if (position == data.size() + getHeaderLayoutCount()) {
                if (mNextLoadEnable) {
                    return LOADING_VIEW;
                } else {
                    return EMPTY_VIEW;
                }
            }

        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }
    /**
     * Set by setFooterView and getItemCount and never set back to false in this class; it gates
     * the empty-data branch of getItemViewType.
     */
    private boolean HeaderAndEmpty =false;
    /**
     * By default this returns 0 from RecyclerView.Adapter, which onBindViewHolder binds as a data
     * row; subclasses override it to return their own types.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Header, empty and footer holders each wrap the one stored view; only loading and data
     * holders get item click listeners.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case LOADING_VIEW:
                baseViewHolder = getLoadingView(parent);
                bindItemClickListeners(baseViewHolder);
                break;
            case HEADER_VIEW:
                baseViewHolder = new BaseViewHolder(mContext, mHeaderView);
                break;
            case EMPTY_VIEW:
                baseViewHolder = new BaseViewHolder(mContext, mEmptyView);
                break;
            case FOOTER_VIEW:
                baseViewHolder = new BaseViewHolder(mContext, mFooterView);
                break;
            default:
                baseViewHolder = createBaseViewHolder(parent, viewType);
                bindItemClickListeners(baseViewHolder);
        }
        return baseViewHolder;
    }

    /**
     * Type 0 rows are bound and may animate; other non-special types are bound, also passed to
     * onBindItemView, and never animated. The data index is layout position minus header count,
     * e.g. layout position 3 with a header reads data.get(2).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        switch (holder.getItemViewType()) {
            case 0:
                convert((BaseViewHolder) holder, data.get(holder.getLayoutPosition() - getHeaderLayoutCount()));
                addAnimation(holder);
                break;
            case LOADING_VIEW:
                tryToLoadMore(holder);
                break;
            case HEADER_VIEW:
                break;
            case FOOTER_VIEW:
                break;
            case EMPTY_VIEW:
                break;

            default:
                convert((BaseViewHolder) holder, data.get(holder.getLayoutPosition() - getHeaderLayoutCount()));
                onBindItemView((BaseViewHolder) holder, data.get(holder.getLayoutPosition() - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // These rows span every column when the RecyclerView uses a staggered grid.
        if (type == FOOTER_VIEW || type == HEADER_VIEW   || type == EMPTY_VIEW || type == LOADING_VIEW ) {

            setFullSpan(holder);
        }
    }
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = ( StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    /**
     * Binding the loading row is the trigger; the flag stays true until setLoadMoreEnabled clears
     * it, so rebinding while scrolling requests only once.
     */
    private void tryToLoadMore(RecyclerView.ViewHolder holder) {
        if (canLoadMore()&&!mLoadingMoreEnable) {
            mLoadingMoreEnable = true;
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    private BaseViewHolder getLoadingView(ViewGroup parent) {
        if (mLoadingView == null) {
            return createDefViewHolder(parent, R.layout.def_loading);
        }else {
            return new BaseViewHolder(mContext, mLoadingView);
        }

    }
    public void setLoadingView(View view) {
        mLoadingView = view;
    }
    /**
     * The second parameter is a layout resource id, which getItemView inflates into parent without
     * attaching it.
     */
    protected BaseViewHolder createDefViewHolder(ViewGroup parent, int viewType) {
        if (mPlaceholderView==null){
            return new BaseViewHolder(mContext,getItemView(viewType,parent));
        }else {
            return new BaseViewHolder(mContext, mPlaceholderView);
        }

    }
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return layoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Also turns paging off, so getItemCount counts the empty row rather than a loading row.
     */
    public void setEmptyView(View view) {
        mNextLoadEnable = false;
        mEmptyView = view;
        notifyDataSetChanged();
    }

    /**
     * Clearing the in-progress flag here is what re-arms tryToLoadMore after a page has arrived.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        mNextLoadEnable = loadMoreEnabled;
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    /**
     * The id is just the position, so ids change when rows are inserted or moved.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * All four must hold; e.g. threshold 10, a listener set and paging on, but only 9 items, gives
     * false.
     */
    private boolean canLoadMore() {
        return mNextLoadEnable
                && mNextLoadMoreThreshold != -1
                && mRequestLoadMoreListener != null
                && data.size() >= mNextLoadMoreThreshold;
    }

    protected LayoutInflater layoutInflater;


    /**
     * With first-only on, a row animates only when its position is past the last animated one, so
     * after rows 0 to 4 have animated, scrolling back to row 2 does nothing.
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                BaseAnimation animation = null;
                if (mCustomAnimation != null) {
                    animation = mCustomAnimation;
                } else {
                    animation = mSelectAnimation;
                }
                for (Animator anim : animation.getAnimators(holder.itemView)) {
                    startAnimation(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
    }


    /**
     * Listeners are read when the holder is created, so one set later only reaches holders created
     * after it.
     */
    private void bindItemClickListeners(final BaseViewHolder viewHolder) {
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
        }
        if (itemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder));
        }
    }

}
