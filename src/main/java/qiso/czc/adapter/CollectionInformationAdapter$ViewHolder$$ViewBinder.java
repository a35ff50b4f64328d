/*
 * Fills a CollectionInformationAdapter.ViewHolder from an article row view through ButterKnife,
 * taking the icon id from qiu.niorgai.R and the rest from the app's R. It attaches an
 * InformationMoreClickListener, built from this binder and the target, to more_btn.
 */
package qiso.czc.adapter;

import android.view.View;

import butterknife.ButterKnife;

import qiu.niorgai.R;

public class CollectionInformationAdapter$ViewHolder$$ViewBinder<T extends CollectionInformationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the row layout has no view with this id.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.info_tv, "field 'infoTv'");
    target.infoTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.info_tv, "field 'infoTv'");
    // more_btn is both stored and given a click listener; it is the only clickable view in this
    // row.
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.more_btn, "field 'moreBtn' and method 'clickMoreBtn'");
    target.moreBtn = finder.castView(view, qiso.czc.activity.czc_version10.R.id.more_btn, "field 'moreBtn'");
    view.setOnClickListener(
      new InformationMoreClickListener(
        this, target)
    );
  }

  /**
   * Only the fields are cleared; the listener stays on more_btn.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.nameTv = null;
    target.infoTv = null;
    target.moreBtn = null;
  }
}
