package qiso.czc.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the more button of a collected goods row; forwards the view to the holder.
 */
class GoodsMoreClickListener extends DebouncingOnClickListener {
    final CollectionGoodsAdapter$ViewHolder$$ViewBinder binder;
    final CollectionGoodsAdapter.ViewHolder holder;

    GoodsMoreClickListener(CollectionGoodsAdapter$ViewHolder$$ViewBinder binder, CollectionGoodsAdapter.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.clickBtn(view);
    }
}
