/*
 * Delegate for single-layout adapters: it claims every item at every position and reports its
 * layout id as the view type, so that layout is inflated.
 */
package qiso.czc.adapter.cn.base;

import qiso.czc.adapter.cn.delegate.ItemViewDelegate;

class LayoutItemViewType implements ItemViewDelegate {
    final SingleLayoutAdapter adapter;
    final int layoutId;

    LayoutItemViewType(SingleLayoutAdapter adapter, int layoutId) {
        this.adapter = adapter;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemViewType() {
        return layoutId;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return true;
    }
}
