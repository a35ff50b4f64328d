/*
 * Connects LiveNoticeActivity's six view fields to views looked up by id in source and releases
 * them in unbind. findRequiredView throws when an id is absent and quotes the field text. castView
 * converts the view to the declared type.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class LiveNoticeActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.live.anchor.LiveNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields typed as plain View (mBackView, mLayoutPublish, mLayoutMessage) take the found view
    // directly without castView.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'mBackView'");
    target.mBackView = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mLiveNoticeView, "field 'mLiveNoticeView'");
    target.mLiveNoticeView = finder.castView(view, R.id.mLiveNoticeView, "field 'mLiveNoticeView'");
    view = finder.findRequiredView(source, R.id.layout_publish, "field 'mLayoutPublish'");
    target.mLayoutPublish = view;
    view = finder.findRequiredView(source, R.id.mIvPublish, "field 'mIvPublish'");
    target.mIvPublish = finder.castView(view, R.id.mIvPublish, "field 'mIvPublish'");
    view = finder.findRequiredView(source, R.id.layout_message, "field 'mLayoutMessage'");
    target.mLayoutMessage = view;
  }

  @Override
  public void unbind(T target) {
    // All six references are nulled so the activity no longer holds its views.
    target.mBackView = null;
    target.mTvTitle = null;
    target.mLiveNoticeView = null;
    target.mLayoutPublish = null;
    target.mIvPublish = null;
    target.mLayoutMessage = null;
  }
}
