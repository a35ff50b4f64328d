/*
 * Binds the comment fragment's single mEmptyView field from the inflated layout and nulls it on
 * unbind. The lookup is required, so the layout must contain that id.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class LiveCommentFragment$$ViewBinder<T extends LiveCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.mEmptyView = (View) view;
  }

  @Override
  public void unbind(T target) {
    target.mEmptyView = null;
  }
}
