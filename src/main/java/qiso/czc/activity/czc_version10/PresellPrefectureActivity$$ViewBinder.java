/*
 * Each of the four tab ids gets its own listener class. The frame, scroll view and grid are only
 * looked up and cast. Since findRequiredView fails on a missing id, the layout must contain all
 * seven ids. unbind nulls the same seven fields that bind assigns.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds each @Bind field of PresellPrefectureActivity and sends clicks on the @OnClick ids to the target.
 */
public class PresellPrefectureActivity$$ViewBinder<T extends PresellPrefectureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is kept after the cast so that the listener goes on the same object that was stored in
    // tab1.
    view = finder.findRequiredView(source, R.id.presellZoneTab1, "field 'tab1' and method 'clickPageViewTabs'");
    target.tab1 = finder.castView(view, R.id.presellZoneTab1, "field 'tab1'");
    view.setOnClickListener(new PresellTabClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.presellZoneTab2, "field 'tab2' and method 'clickPageViewTabs'");
    target.tab2 = finder.castView(view, R.id.presellZoneTab2, "field 'tab2'");
    view.setOnClickListener(new PresellTabClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.presellZoneTab3, "field 'tab3' and method 'clickPageViewTabs'");
    target.tab3 = finder.castView(view, R.id.presellZoneTab3, "field 'tab3'");
    view.setOnClickListener(new PresellPageTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.presellZoneTab4, "field 'tab4' and method 'clickPageViewTabs'");
    target.tab4 = finder.castView(view, R.id.presellZoneTab4, "field 'tab4'");
    view.setOnClickListener(new PageTabClickListener2(this, target));
    // These three views take no click method, so they are only cast into their fields.
    view = finder.findRequiredView(source, R.id.presellZoneFrameLayout, "field 'presellPrefectureFrameLayout'");
    target.presellPrefectureFrameLayout = finder.castView(view, R.id.presellZoneFrameLayout, "field 'presellPrefectureFrameLayout'");
    view = finder.findRequiredView(source, R.id.presellZoneScrollView, "field 'presellPrefectureScrollview'");
    target.presellPrefectureScrollview = finder.castView(view, R.id.presellZoneScrollView, "field 'presellPrefectureScrollview'");
    view = finder.findRequiredView(source, R.id.presellZoneGridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.presellZoneGridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the views from the activity; after unbind, code that uses these
    // fields meets null.
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.presellPrefectureFrameLayout = null;
    target.presellPrefectureScrollview = null;
    target.gridView = null;
  }
}
