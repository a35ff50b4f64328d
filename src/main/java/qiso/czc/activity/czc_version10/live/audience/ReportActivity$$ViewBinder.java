/*
 * Binds ReportActivity's five view fields for ButterKnife. bind looks up each view by id with
 * findRequiredView, which fails with a message naming the field when the view is missing, then
 * casts it to the field's type and assigns it to the target. unbind sets the same five fields back
 * to null.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.pullToRefreshRecyclerView = finder.castView(
        (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'pullToRefreshRecyclerView'")
        , R.id.mRecyclerView, "field 'pullToRefreshRecyclerView'");

    target.backBtn = finder.castView(
        (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'")
        , R.id.back_btn, "field 'backBtn'");

    target.title = finder.castView(
        (View) finder.findRequiredView(source, R.id.title, "field 'title'")
        , R.id.title, "field 'title'");

    target.btnRight = finder.castView(
        (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'")
        , R.id.btn_right, "field 'btnRight'");

    target.btnTxRight = finder.castView(
        (View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'")
        , R.id.btn_tx_right, "field 'btnTxRight'");
  }

  /**
   * Reached through ButterKnife.unbind in ReportActivity.onDestroy, so the activity stops holding
   * its views.
   */
  @Override
  public void unbind(T target) {
    target.pullToRefreshRecyclerView = null;
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
  }
}
