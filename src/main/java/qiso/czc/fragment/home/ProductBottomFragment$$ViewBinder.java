/*
 * Binds the two tab labels and the list by id, casting each into the fragment's field. Each tab
 * gets its own ProductBottomTabClickListener, and unbind nulls all three fields.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * Binds each @Bind field of ProductBottomFragment and sends clicks on the @OnClick ids to the target.
 */
public class ProductBottomFragment$$ViewBinder<T extends ProductBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife puts the description strings in its error when a required id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.productBottomImageTab, "field 'imageTab' and method 'onClick'");
    target.imageTab = finder.castView(view, R.id.productBottomImageTab, "field 'imageTab'");
    view.setOnClickListener(new ProductBottomTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.productBottomParameterTab, "field 'parameterTab' and method 'onClick'");
    target.parameterTab = finder.castView(view, R.id.productBottomParameterTab, "field 'parameterTab'");
    view.setOnClickListener(new ProductBottomTabClickListener(this, target));
    // The list is only bound and gets no click listener.
    view = finder.findRequiredView(source, R.id.productBottomListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.productBottomListView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.imageTab = null;
    target.parameterTab = null;
    target.listView = null;
  }
}
