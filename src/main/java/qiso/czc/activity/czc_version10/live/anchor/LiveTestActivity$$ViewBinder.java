/*
 * Binds a test screen's back view and title into a LiveTestActivity and routes clicks on two
 * buttons to its onClick through debouncing listeners. unbind clears only the two view fields,
 * since the buttons are not kept in fields.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.activity.czc_version10.R;

public class LiveTestActivity$$ViewBinder<T extends LiveTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mBackView, "field 'mBackView'");
    target.mBackView = finder.castView(view, R.id.mBackView, "field 'mBackView'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    // The button is looked up only to attach its listener; the lookup still fails if mBtn1 is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.mBtn1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mBtn2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mBackView = null;
    target.mTvTitle = null;
  }
}
