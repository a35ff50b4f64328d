/*
 * Connects LiveInfoCardActivity's four view fields to views in the inflated layout and clears them
 * again. bind looks up each view by id in source. findRequiredView throws if the id is absent, and
 * castView converts the view to the field's declared type. The quoted field text appears in those
 * error messages.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class LiveInfoCardActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.live.anchor.LiveInfoCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'mBtnRight'");
    target.mBtnRight = finder.castView(view, R.id.btn_tx_right, "field 'mBtnRight'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all four references when the screen ends stops the target from keeping its old views
    // reachable.
    target.backBtn = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mRecyclerView = null;
  }
}
