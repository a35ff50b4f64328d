/*
 * Connects LiveMyManagerActivity's six view fields to views found by id in source and clears them
 * on unbind. findRequiredView throws when an id is missing and names the given field text.
 * castView then converts the view to the field's declared type.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class LiveMyManagerActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.live.anchor.LiveMyManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mBackView, "field 'mBackView'");
    target.mBackView = finder.castView(view, R.id.mBackView, "field 'mBackView'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    // mReloadView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.mReloadView, "field 'mReloadView'");
    target.mReloadView = view;
  }

  @Override
  public void unbind(T target) {
    // Every bound field is set back to null so the activity stops referencing its views.
    target.mBackView = null;
    target.mTvTitle = null;
    target.mTvAdd = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mReloadView = null;
  }
}
