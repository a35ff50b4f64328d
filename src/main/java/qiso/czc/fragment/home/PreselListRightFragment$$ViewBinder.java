/*
 * Looks up each view by id in source, casts it into the fragment's field, and attaches a separate
 * listener object to each clickable view. unbind clears the three fields so the fragment no longer
 * holds the views.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * Binds the fields of PreselListRightFragment and sends clicks on the area, reset and confirm
 * views to target.onClick.
 */
public class PreselListRightFragment$$ViewBinder<T extends PreselListRightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, and ButterKnife uses it in its error when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.presel_right_area_tv, "field 'areaTv' and method 'onClick'");
    target.areaTv = finder.castView(view, R.id.presel_right_area_tv, "field 'areaTv'");
    view.setOnClickListener(new PreselRightClickListenerOne(this, target));
    // The category label is bound but gets no click listener.
    view = finder.findRequiredView(source, R.id.presel_right_class_tv, "field 'classTv'");
    target.classTv = finder.castView(view, R.id.presel_right_class_tv, "field 'classTv'");
    view = finder.findRequiredView(source, R.id.presel_right_class_list, "field 'classListView'");
    target.classListView = finder.castView(view, R.id.presel_right_class_list, "field 'classListView'");
    view = finder.findRequiredView(source, R.id.presel_right_reset, "method 'onClick'");
    view.setOnClickListener(new PreselRightClickListenerTwo(this, target));
    view = finder.findRequiredView(source, R.id.presel_right_confirm, "method 'onClick'");
    view.setOnClickListener(new PreselRightClickListenerThree(this, target));
  }

  @Override public void unbind(T target) {
    target.areaTv = null;
    target.classTv = null;
    target.classListView = null;
  }
}
