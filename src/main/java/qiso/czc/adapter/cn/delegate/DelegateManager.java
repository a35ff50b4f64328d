/*
 * Maps integer view types to ItemViewDelegate instances and picks, for an item at a position, the
 * delegate that accepts it. Both lookups scan from the highest index down, so when several
 * delegates accept the same item the one added last wins. When no delegate accepts the item, both
 * lookups throw IllegalArgumentException.
 */
package qiso.czc.adapter.cn.delegate;

import android.support.v4.util.SparseArrayCompat;

public class DelegateManager<T> {

    SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getDelegateCount() {
        return delegates.size();
    }

    /**
     * Returns the view type key of the last added delegate that accepts the item.
     */
    public int getItemViewType(T item, int position) {
        int size = delegates.size();
        // Scanning backwards is what gives later delegates priority over earlier ones.
        for (int i=size-1; i>=0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    /**
     * Registers the delegate under the next free view type; null is ignored.
     */
    public DelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The key is the current count, so non-null adds get keys 0, 1, 2 in order. A null add
        // leaves the count unchanged, and the next delegate reuses that key.
        int viewType = delegates.size();
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }
        return this;
    }

    public ItemViewDelegate getDelegate(T item, int position) {
        int size = delegates.size();
        for (int i=size-1; i>=0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return delegate;
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }
}
