/*
 * Debounced click handler for the brand show screen: the ButterKnife base class filters rapid
 * repeat clicks, and each click that gets through goes, with its view, to the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandShowClickListener extends DebouncingOnClickListener {

    final BrandShowActivity$$ViewBinder binder;
    final BrandShowActivity activity;

    BrandShowClickListener(BrandShowActivity$$ViewBinder binder, BrandShowActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
