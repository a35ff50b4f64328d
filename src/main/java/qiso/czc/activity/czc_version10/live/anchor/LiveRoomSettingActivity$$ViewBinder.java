/*
 * Binds the settings screen's views and click handlers onto a LiveRoomSettingActivity. bind looks
 * up each required view by id in the source and casts it into the matching field. It then wires
 * three row layouts to the activity's onClick through debouncing listeners, and unbind clears the
 * five view fields afterwards. bind must run after the layout is set, because every lookup is
 * required and fails when an id is absent.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.activity.czc_version10.R;

public class LiveRoomSettingActivity$$ViewBinder<T extends LiveRoomSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and its cast use the same id; the quoted string only names the field in the
    // error raised when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.mBackView, "field 'mBackView'");
    target.mBackView = finder.castView(view, R.id.mBackView, "field 'mBackView'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_live_manager_num, "field 'mTvLiveManagerNum'");
    target.mTvLiveManagerNum = finder.castView(view, R.id.tv_live_manager_num, "field 'mTvLiveManagerNum'");
    view = finder.findRequiredView(source, R.id.tv_live_sensitive_word_num, "field 'mTvLiveSensitiveWordNum'");
    target.mTvLiveSensitiveWordNum = finder.castView(view, R.id.tv_live_sensitive_word_num, "field 'mTvLiveSensitiveWordNum'");
    view = finder.findRequiredView(source, R.id.tv_live_black_num, "field 'mTvLiveBlackNum'");
    target.mTvLiveBlackNum = finder.castView(view, R.id.tv_live_black_num, "field 'mTvLiveBlackNum'");
    // The three clickable rows have no fields of their own, and all three route to the same
    // onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.layout_my_manager, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap does not open the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_keyword_manager, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_black_list_manager, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners set on the row views are left in place.
   */
  @Override public void unbind(T target) {
    target.mBackView = null;
    target.mTvTitle = null;
    target.mTvLiveManagerNum = null;
    target.mTvLiveSensitiveWordNum = null;
    target.mTvLiveBlackNum = null;
  }
}
