/*
 * ButterKnife binder for the ten annotated views of ReportDetailActivity. bind looks up each view
 * in source by its resource id through the Finder and casts it to the field's type. unbind sets
 * the same fields back to null, so the activity stops holding views once ButterKnife.unbind has
 * run.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class ReportDetailActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.live.audience.ReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through ButterKnife.unbind in ReportDetailActivity.onDestroy; after it, every bound field
   * is null and must not be touched.
   */
  @Override public void unbind(T target) {
    target.tvReportDetailTitle = null;
    target.etReportDetailReason = null;
    target.tvLimitInput = null;
    target.recyclerview = null;
    target.tvReportDetailContent = null;
    target.btReportDetailSub = null;
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
  }

  /**
   * findRequiredView throws when an id is missing from the layout and names the quoted field in
   * the message. Each lookup fills its own field, so the order of the lookups does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvReportDetailTitle, "field 'tvReportDetailTitle'");
    target.tvReportDetailTitle = finder.castView(view, R.id.tvReportDetailTitle, "field 'tvReportDetailTitle'");

    view = finder.findRequiredView(source, R.id.etReportDetailReason, "field 'etReportDetailReason'");
    target.etReportDetailReason = finder.castView(view, R.id.etReportDetailReason, "field 'etReportDetailReason'");

    view = finder.findRequiredView(source, R.id.tvLimitInput, "field 'tvLimitInput'");
    target.tvLimitInput = finder.castView(view, R.id.tvLimitInput, "field 'tvLimitInput'");

    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");

    view = finder.findRequiredView(source, R.id.tvReportDetailContent, "field 'tvReportDetailContent'");
    target.tvReportDetailContent = finder.castView(view, R.id.tvReportDetailContent, "field 'tvReportDetailContent'");

    view = finder.findRequiredView(source, R.id.btReportDetailSub, "field 'btReportDetailSub'");
    target.btReportDetailSub = finder.castView(view, R.id.btReportDetailSub, "field 'btReportDetailSub'");

    // Ids that use underscores fill camelCase fields, so back_btn fills backBtn and btn_tx_right
    // fills btnTxRight.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");

    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");

    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");

    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
  }
}
