/*
 * View binder for PrepubSale_Activity: bind looks up 18 views in the source by resource id and
 * assigns each one to the matching package-private field on the target, and unbind sets the same
 * 18 fields back to null. It attaches no listeners.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class PrepubSale_Activity$$ViewBinder<T extends PrepubSale_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind; finder resolves the ids against source, which for an activity
   * is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair works the same way: findRequiredView fails with an error quoting the description
    // string when the id is missing from the layout, and castView fails the same way if the view
    // is not of the field's type, so a layout change shows up at bind time and names the field.
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.presell_topimv, "field 'presellTopimv'");
    target.presellTopimv = finder.castView(view, R.id.presell_topimv, "field 'presellTopimv'");
    // The ids must exist in the layout the activity set before binding; the first missing id stops
    // binding and leaves the later fields null.
    view = finder.findRequiredView(source, R.id.presell_time_Text, "field 'presellTimeText'");
    target.presellTimeText = finder.castView(view, R.id.presell_time_Text, "field 'presellTimeText'");
    view = finder.findRequiredView(source, R.id.presell_dayTime, "field 'presellDayTime'");
    target.presellDayTime = finder.castView(view, R.id.presell_dayTime, "field 'presellDayTime'");
    view = finder.findRequiredView(source, R.id.presell_hourTime, "field 'presellHourTime'");
    target.presellHourTime = finder.castView(view, R.id.presell_hourTime, "field 'presellHourTime'");
    view = finder.findRequiredView(source, R.id.presell_minuteTime, "field 'presellMinuteTime'");
    target.presellMinuteTime = finder.castView(view, R.id.presell_minuteTime, "field 'presellMinuteTime'");
    view = finder.findRequiredView(source, R.id.presell_secondTime, "field 'presellSecondTime'");
    target.presellSecondTime = finder.castView(view, R.id.presell_secondTime, "field 'presellSecondTime'");
    // timeLyout is bound to a LinearLayout field under its id name exactly as written.
    view = finder.findRequiredView(source, R.id.timeLyout, "field 'timeLyout'");
    target.timeLyout = finder.castView(view, R.id.timeLyout, "field 'timeLyout'");
    // The four tab labels are bound one by one from ids presell_tab1_text through
    // presell_tab4_text.
    view = finder.findRequiredView(source, R.id.presell_tab1_text, "field 'presellTab1Text'");
    target.presellTab1Text = finder.castView(view, R.id.presell_tab1_text, "field 'presellTab1Text'");
    view = finder.findRequiredView(source, R.id.presell_tab2_text, "field 'presellTab2Text'");
    target.presellTab2Text = finder.castView(view, R.id.presell_tab2_text, "field 'presellTab2Text'");
    view = finder.findRequiredView(source, R.id.presell_tab3_text, "field 'presellTab3Text'");
    target.presellTab3Text = finder.castView(view, R.id.presell_tab3_text, "field 'presellTab3Text'");
    view = finder.findRequiredView(source, R.id.presell_tab4_text, "field 'presellTab4Text'");
    target.presellTab4Text = finder.castView(view, R.id.presell_tab4_text, "field 'presellTab4Text'");
    view = finder.findRequiredView(source, R.id.presell_chang_text1, "field 'presellChangText1'");
    target.presellChangText1 = finder.castView(view, R.id.presell_chang_text1, "field 'presellChangText1'");
    view = finder.findRequiredView(source, R.id.presell_chang_text2, "field 'presellChangText2'");
    target.presellChangText2 = finder.castView(view, R.id.presell_chang_text2, "field 'presellChangText2'");
    view = finder.findRequiredView(source, R.id.presell_cursor_text, "field 'presellCursorText'");
    target.presellCursorText = finder.castView(view, R.id.presell_cursor_text, "field 'presellCursorText'");
    view = finder.findRequiredView(source, R.id.presell_mid_layout, "field 'presellMidLayout'");
    target.presellMidLayout = finder.castView(view, R.id.presell_mid_layout, "field 'presellMidLayout'");
    // The pager and the pull-to-refresh layout get their types from the activity's field
    // declarations, and castView's result is assigned to them through generic inference.
    view = finder.findRequiredView(source, R.id.presell_pager, "field 'presellPager'");
    target.presellPager = finder.castView(view, R.id.presell_pager, "field 'presellPager'");
    view = finder.findRequiredView(source, R.id.presell_ClassicFrameLayou, "field 'presellClassicFrameLayou'");
    target.presellClassicFrameLayou = finder.castView(view, R.id.presell_ClassicFrameLayou, "field 'presellClassicFrameLayou'");
  }

  /**
   * Clearing every bound field drops the activity's references to its views once unbound; all 18
   * fields set in bind are reset here.
   */
  @Override public void unbind(T target) {
    target.btnTxRight = null;
    target.presellTopimv = null;
    target.presellTimeText = null;
    target.presellDayTime = null;
    target.presellHourTime = null;
    target.presellMinuteTime = null;
    target.presellSecondTime = null;
    target.timeLyout = null;
    target.presellTab1Text = null;
    target.presellTab2Text = null;
    target.presellTab3Text = null;
    target.presellTab4Text = null;
    target.presellChangText1 = null;
    target.presellChangText2 = null;
    target.presellCursorText = null;
    target.presellMidLayout = null;
    target.presellPager = null;
    target.presellClassicFrameLayou = null;
  }
}
