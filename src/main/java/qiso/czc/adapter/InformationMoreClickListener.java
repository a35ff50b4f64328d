package qiso.czc.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the more button of a collected news row; forwards the view to the holder.
 */
class InformationMoreClickListener extends DebouncingOnClickListener {
    final CollectionInformationAdapter$ViewHolder$$ViewBinder binder;
    final CollectionInformationAdapter.ViewHolder holder;

    InformationMoreClickListener(CollectionInformationAdapter$ViewHolder$$ViewBinder binder, CollectionInformationAdapter.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.clickMoreBtn(view);
    }
}
