/*
 * Copies views from the inflated layout into the fields of a LiveBlackListActivity when bind runs,
 * and clears those same six fields when unbind runs.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class LiveBlackListActivity$$ViewBinder<T extends LiveBlackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup finds the view by id in source, and the quoted field description names the field
    // in the error raised when a required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.mBackView, "field 'mBackView'");
    target.mBackView = finder.castView(view, R.id.mBackView, "field 'mBackView'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvNumber, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.mTvNumber, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mReloadView, "field 'mReloadView'");
    // No cast is needed here, because mReloadView is a plain View field.
    target.mReloadView = view;
  }

  /**
   * After unbind the target's view fields are null, so code must not touch them afterwards.
   */
  @Override public void unbind(T target) {
    target.mBackView = null;
    target.mTvTitle = null;
    target.mTvNumber = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mReloadView = null;
  }
}
