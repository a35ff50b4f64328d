/*
 * Adapter for mixed row types: each item's getItemType becomes its view type, addItemType
 * registers a layout for each type, and createBaseViewHolder inflates the layout for the requested
 * type. addItemType must be called for every type before any holder is created, or the layout
 * lookup throws.
 */
package qiso.czc.adapter.cn.recyclerViewAdpterHelper;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

public abstract class MultiItemTypeAdapter<T extends CartItem> extends BaseRecyclerAdapter{
    public MultiItemTypeAdapter(Context context, List  data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convert(helper, (T)item);
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    private int getLayoutId(int viewType) {
        return layoutIds.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Types must not collide with the base adapter's special view ids; the position given here
        // already has the header offset removed.
        return ( (T)data.get(position)).getItemType();
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return createDefViewHolder(parent, getLayoutId(viewType));
    }

    private SparseArray<Integer> layoutIds;


    protected void addItemType(int type, int layoutResId) {
        if (layoutIds == null) {
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(type, layoutResId);
    }
}
