/*
 * Forwards a click on a brand row's button to that row's ViewHolder, which handles it in clickBtn;
 * ButterKnife's DebouncingOnClickListener base decides when doClick runs.
 */
package qiso.czc.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandButtonClickListener extends DebouncingOnClickListener {
    final CollectionBrandAdapter$ViewHolder$$ViewBinder binder;
    final CollectionBrandAdapter.ViewHolder holder;

    BrandButtonClickListener(CollectionBrandAdapter$ViewHolder$$ViewBinder binder, CollectionBrandAdapter.ViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The clicked View is passed through unchanged, so clickBtn can tell which of the holder's
        // views was tapped.
        this.holder.clickBtn(view);
    }
}
