/*
 * Finds the three menu entries in the inflated view and gives each its own click listener built
 * from this binder and the target; findRequiredView throws if an id is missing. unbind has nothing
 * to release because no fields are assigned.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * Sends clicks on the three menu entries of BrandPopDialog to target.onClick.
 */
public class BrandPopDialog$$ViewBinder<T extends BrandPopDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_pop_home, "method 'onClick'");
    view.setOnClickListener(new BrandPopFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.brand_pop_message, "method 'onClick'");
    view.setOnClickListener(new BrandPopSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.brand_pop_search, "method 'onClick'");
    view.setOnClickListener(new BrandPopThirdClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
