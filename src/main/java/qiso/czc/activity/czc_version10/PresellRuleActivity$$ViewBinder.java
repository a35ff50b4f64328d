/*
 * Binds the four views of PresellRuleActivity onto its fields by resource id: the back button, the
 * title, the web view and the progress bar. unbind clears those fields again.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class PresellRuleActivity$$ViewBinder<T extends PresellRuleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is used for every id, so each view must be in the inflated layout. The quoted
   * field name only labels the error raised when a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_back, "field 'customBack'");
    target.customBack = finder.castView(view, R.id.custom_back, "field 'customBack'");
    view = finder.findRequiredView(source, R.id.custom_title, "field 'customTitle'");
    target.customTitle = finder.castView(view, R.id.custom_title, "field 'customTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
  }

  /**
   * Nulls the same four fields so the activity keeps no view references once unbound. No click
   * listeners were set in bind, so there are none to remove.
   */
  @Override public void unbind(T target) {
    target.customBack = null;
    target.customTitle = null;
    target.webview = null;
    target.progressbar = null;
  }
}
