/*
 * Binds the activity's fragment_layout view into its fragmentLayout field, failing with the given
 * field description when the view is absent, and clears the field again on unbind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
  }

  @Override public void unbind(T target) {
    target.fragmentLayout = null;
  }
}
