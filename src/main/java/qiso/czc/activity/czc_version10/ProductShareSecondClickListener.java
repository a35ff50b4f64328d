/*
 * Debounced ButterKnife click binding. It passes the clicked view to
 * ProductActivityBase.onClickShareSettings, which handles the share settings. The binder is held
 * but unused here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductShareSecondClickListener extends DebouncingOnClickListener {
      final ProductActivityBase$$ViewBinder binder;
      final ProductActivityBase base;

      ProductShareSecondClickListener(ProductActivityBase$$ViewBinder binder, ProductActivityBase base) {
        this.binder = binder;
        this.base = base;
      }

      @Override
      public void doClick(View view) {
        base.onClickShareSettings(view);
      }
    }
