/*
 * A debounced ButterKnife listener for the supplier detail screen; each click that passes the
 * debounce goes with its view to SupplierForDetailsActivity.onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 *供应商详细页
 */

class SupplierDetailsBinderClickListener extends DebouncingOnClickListener {
    final SupplierForDetailsActivity$$ViewBinder viewBinder;
    final SupplierForDetailsActivity activity;

    SupplierDetailsBinderClickListener(SupplierForDetailsActivity$$ViewBinder supplierForDetailsActivity$$ViewBinder, SupplierForDetailsActivity supplierForDetailsActivity) {
        this.viewBinder = supplierForDetailsActivity$$ViewBinder;
        this.activity = supplierForDetailsActivity;
    }

    /**
     * The base class drops taps that repeat before its reset post, so the activity sees one click.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
