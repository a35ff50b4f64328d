/*
 * Fills the eleven view fields of LiveThemeCreateActivity from its inflated layout and clears them
 * again. ButterKnife.bind in the activity's onCreate runs bind before initUI reads any of these
 * fields, and ButterKnife.unbind in onDestroy runs unbind.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class LiveThemeCreateActivity$$ViewBinder<T extends LiveThemeCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair looks up a required view by id and casts it to the field's type; the quoted
    // description names the field in the error ButterKnife raises when that id is missing from the
    // layout, so renaming a layout id without updating this binder fails at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTvtitle'");
    target.mTvtitle = finder.castView(view, R.id.title, "field 'mTvtitle'");
    view = finder.findRequiredView(source, R.id.edit_title, "field 'mEditTitle'");
    target.mEditTitle = finder.castView(view, R.id.edit_title, "field 'mEditTitle'");
    view = finder.findRequiredView(source, R.id.edit_second_title, "field 'mEditSecondTitle'");
    target.mEditSecondTitle = finder.castView(view, R.id.edit_second_title, "field 'mEditSecondTitle'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'mTvTheme'");
    target.mTvTheme = finder.castView(view, R.id.tv_theme, "field 'mTvTheme'");
    view = finder.findRequiredView(source, R.id.tv_title_limit, "field 'mTvTitleLimit'");
    target.mTvTitleLimit = finder.castView(view, R.id.tv_title_limit, "field 'mTvTitleLimit'");
    view = finder.findRequiredView(source, R.id.tv_sub_title_limit, "field 'mTvSubTitleLimit'");
    target.mTvSubTitleLimit = finder.castView(view, R.id.tv_sub_title_limit, "field 'mTvSubTitleLimit'");
    view = finder.findRequiredView(source, R.id.tv_content_limit, "field 'mTvContentLimit'");
    target.mTvContentLimit = finder.castView(view, R.id.tv_content_limit, "field 'mTvContentLimit'");
    view = finder.findRequiredView(source, R.id.mBtnSave, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.mBtnSave, "field 'mBtnSave'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity keeps no reference to its views after destroy; any
    // listener or callback that touches these fields afterwards will read null.
    target.mGridView = null;
    target.backBtn = null;
    target.mTvtitle = null;
    target.mEditTitle = null;
    target.mEditSecondTitle = null;
    target.mEditContent = null;
    target.mTvTheme = null;
    target.mTvTitleLimit = null;
    target.mTvSubTitleLimit = null;
    target.mTvContentLimit = null;
    target.mBtnSave = null;
  }
}
