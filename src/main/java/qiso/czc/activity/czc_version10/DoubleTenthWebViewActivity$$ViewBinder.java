/*
 * Connects DoubleTenthWebViewActivity's view fields to the views with matching ids in the given
 * source, and disconnects them again. bind looks up each required view, casts it to the field's
 * type and gives the back button a click listener built from this binder and the target. unbind
 * sets every field back to null so the views can be released.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class DoubleTenthWebViewActivity$$ViewBinder<T extends DoubleTenthWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_back, "field 'customBack' and method 'onClick'");
    target.customBack = finder.castView(view, R.id.custom_back, "field 'customBack'");
    // The listener goes on the found view itself, so the back button's clicks reach the target as
    // soon as binding has passed this line.
    view.setOnClickListener(new DoubleTenthClickListener(this, target));
    target.customTitle = finder.castView(finder.findRequiredView(source, R.id.custom_title, "field 'customTitle'"), R.id.custom_title, "field 'customTitle'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.nameActivityImg = finder.castView(finder.findRequiredView(source, R.id.name_activity_img, "field 'nameActivityImg'"), R.id.name_activity_img, "field 'nameActivityImg'");
    target.progressbar = finder.castView(finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'");
  }

  @Override
  public void unbind(T target) {
    target.customBack = null;
    target.customTitle = null;
    target.webview = null;
    target.nameActivityImg = null;
    target.progressbar = null;
  }
}
