package qiso.czc.adapter.cn.delegate;

/**
 * A row kind that reports its view type and whether it accepts an item at a position.
 */
public interface ItemViewDelegate<T> {
    int getItemViewType();
    boolean isForViewType(T item, int position);
}
