/*
 * Fills TopTimeSellFragment's fourteen view fields from a layout and clears them again. bind looks
 * up each id in source through the Finder, which fails with the quoted field description when a
 * view is missing or cannot be cast to the field's type, so every one of these ids must exist in
 * the inflated layout. unbind sets the same fourteen fields to null so the fragment holds no views
 * once unbound.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class TopTimeSellFragment$$ViewBinder<T extends TopTimeSellFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from ButterKnife.bind(this, view) in the fragment's onCreateView, so source is that
   * inflated view and ids are searched within it. Fields are assigned one at a time, so a missing
   * id stops binding partway with the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bookNumTv, "field 'bookNumTv'");
    target.bookNumTv = finder.castView(view, R.id.bookNumTv, "field 'bookNumTv'");
    view = finder.findRequiredView(source, R.id.seckillPriceTv, "field 'seckillPriceTv'");
    target.seckillPriceTv = finder.castView(view, R.id.seckillPriceTv, "field 'seckillPriceTv'");
    view = finder.findRequiredView(source, R.id.lastPriceTv, "field 'lastPriceTv'");
    target.lastPriceTv = finder.castView(view, R.id.lastPriceTv, "field 'lastPriceTv'");
    view = finder.findRequiredView(source, R.id.seconds_red_dataLayout, "field 'secondsRedDataLayout'");
    target.secondsRedDataLayout = finder.castView(view, R.id.seconds_red_dataLayout, "field 'secondsRedDataLayout'");
    view = finder.findRequiredView(source, R.id.timeLabelTv, "field 'timeLabelTv'");
    target.timeLabelTv = finder.castView(view, R.id.timeLabelTv, "field 'timeLabelTv'");
    view = finder.findRequiredView(source, R.id.dayTimeTv, "field 'dayTimeTv'");
    target.dayTimeTv = finder.castView(view, R.id.dayTimeTv, "field 'dayTimeTv'");
    view = finder.findRequiredView(source, R.id.timeTv1, "field 'timeTv1'");
    target.timeTv1 = finder.castView(view, R.id.timeTv1, "field 'timeTv1'");
    view = finder.findRequiredView(source, R.id.pointTv1, "field 'pointTv1'");
    target.pointTv1 = finder.castView(view, R.id.pointTv1, "field 'pointTv1'");
    view = finder.findRequiredView(source, R.id.timeTv2, "field 'timeTv2'");
    target.timeTv2 = finder.castView(view, R.id.timeTv2, "field 'timeTv2'");
    view = finder.findRequiredView(source, R.id.pointTv2, "field 'pointTv2'");
    target.pointTv2 = finder.castView(view, R.id.pointTv2, "field 'pointTv2'");
    view = finder.findRequiredView(source, R.id.timeTv3, "field 'timeTv3'");
    target.timeTv3 = finder.castView(view, R.id.timeTv3, "field 'timeTv3'");
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
    view = finder.findRequiredView(source, R.id.secondProgressBar, "field 'secondProgressBar'");
    target.secondProgressBar = finder.castView(view, R.id.secondProgressBar, "field 'secondProgressBar'");
    view = finder.findRequiredView(source, R.id.seconds_yellow_dataLayout, "field 'secondsYellowDataLayout'");
    target.secondsYellowDataLayout = finder.castView(view, R.id.seconds_yellow_dataLayout, "field 'secondsYellowDataLayout'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView. Any field added to bind must also be
   * cleared here, or that field keeps its old view after unbinding.
   */
  @Override public void unbind(T target) {
    target.bookNumTv = null;
    target.seckillPriceTv = null;
    target.lastPriceTv = null;
    target.secondsRedDataLayout = null;
    target.timeLabelTv = null;
    target.dayTimeTv = null;
    target.timeTv1 = null;
    target.pointTv1 = null;
    target.timeTv2 = null;
    target.pointTv2 = null;
    target.timeTv3 = null;
    target.timeLayout = null;
    target.secondProgressBar = null;
    target.secondsYellowDataLayout = null;
  }
}
