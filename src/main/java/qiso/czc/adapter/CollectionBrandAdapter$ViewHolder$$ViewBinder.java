/*
 * Fills a CollectionBrandAdapter.ViewHolder from a brand row view through ButterKnife. The icon id
 * comes from the imported qiu.niorgai.R and the other ids from the app's R. Both look_btn and
 * more_btn get a BrandButtonClickListener built from this binder and the target holder.
 */
package qiso.czc.adapter;

import android.view.View;

import butterknife.ButterKnife;

import qiu.niorgai.R;

public class CollectionBrandAdapter$ViewHolder$$ViewBinder<T extends CollectionBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so the row
    // layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.proving_tv, "field 'provingTv'");
    target.provingTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.proving_tv, "field 'provingTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.number_tv, "field 'numberTv'");
    target.numberTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.number_tv, "field 'numberTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.look_btn, "field 'lookBtn' and method 'clickBtn'");
    target.lookBtn = finder.castView(view, qiso.czc.activity.czc_version10.R.id.look_btn, "field 'lookBtn'");
    view.setOnClickListener(
      new BrandButtonClickListener(
        this, target)
    );
    // more_btn is only given a click listener and has no holder field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.more_btn, "method 'clickBtn'");
    view.setOnClickListener(
      new BrandButtonClickListener(
        this, target)
    );
  }

  /**
   * Only the holder's fields are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.nameTv = null;
    target.provingTv = null;
    target.numberTv = null;
    target.lookBtn = null;
  }
}
