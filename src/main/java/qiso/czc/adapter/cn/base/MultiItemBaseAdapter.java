/*
 * ListView adapter that picks each row's layout through registered ItemViewDelegates. getView asks
 * DelegateManager for the delegate matching the item, inflates that delegate's layout when no view
 * is recycled, and hands the holder to convert. Delegates must be added before the adapter is set,
 * since ListView reads getViewTypeCount at that point.
 */
package qiso.czc.adapter.cn.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import qiso.czc.adapter.cn.delegate.DelegateManager;
import qiso.czc.adapter.cn.delegate.ItemViewDelegate;

/**
 * 多布局
 */
public class MultiItemBaseAdapter<T> extends BaseAdapter {
    public Context context;
    protected List<T> data;
    private DelegateManager delegateManager;

    public MultiItemBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        delegateManager = new DelegateManager<T>();
    }

    public MultiItemBaseAdapter addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
        return this;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not reached.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasItemViewDelegates()) {
            return delegateManager.getItemViewType(data.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate itemViewDelegate = delegateManager.getDelegate(data.get(position), position);
        int layoutId = itemViewDelegate.getItemViewType();
        ViewHolder holder;
        // A new row is inflated into parent without being attached, and onViewHolderCreated runs
        // once per inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(context, convertView, parent, position);
            holder.layoutId = layoutId;
            onViewHolderCreated(holder, holder.getConvertView());
        } else {
            // Reuse relies on the ViewHolder constructor having stored itself as the view's tag;
            // only the position is updated.
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    @Override
    public int getViewTypeCount() {
        // Without delegates, BaseAdapter's single view type applies.
        if (hasItemViewDelegates()) {
            return delegateManager.getDelegateCount();
        }
        return super.getViewTypeCount();
    }

    private boolean hasItemViewDelegates() {
        return delegateManager.getDelegateCount() > 0;
    }

    /**
     * 回调子类初始统一操作
     */
    public void onViewHolderCreated(ViewHolder vh, View view) {

    }

    protected void convert(ViewHolder vh, T item, int position) {
        // throw null raises a NullPointerException, so subclasses must override convert.
        throw null;
    }
}
