/*
 * Binds HomeEventShopNewActivity's views. For each id, findRequiredView fails binding if the view
 * is missing from the layout, and castView stores the view in the matching field. So all eleven
 * fields are non-null once bind returns. The five tab views also get one listener object each, all
 * built with this binder and the target. unbind clears the same eleven fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the fields of HomeEventShopNewActivity and sends clicks on the five tab views to
 * target.clickPageViewTabs.
 */
public class HomeEventShopNewActivity$$ViewBinder<T extends HomeEventShopNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings are only used in the error raised when a view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.event_new_web, "field 'headWebView'");
    target.headWebView = finder.castView(view, R.id.event_new_web, "field 'headWebView'");
    view = finder.findRequiredView(source, R.id.dayTime, "field 'dayTime'");
    target.dayTime = finder.castView(view, R.id.dayTime, "field 'dayTime'");
    view = finder.findRequiredView(source, R.id.hourTime, "field 'hourTime'");
    target.hourTime = finder.castView(view, R.id.hourTime, "field 'hourTime'");
    view = finder.findRequiredView(source, R.id.minuteTime, "field 'minuteTime'");
    target.minuteTime = finder.castView(view, R.id.minuteTime, "field 'minuteTime'");
    view = finder.findRequiredView(source, R.id.secondTime, "field 'secondTime'");
    target.secondTime = finder.castView(view, R.id.secondTime, "field 'secondTime'");
    // For each tab, the same found view is both cast into the field and given the listener.
    // clickPageViewTabs depends on this, because it tells tabs apart by identity (view ==
    // multipleTab and so on).
    view = finder.findRequiredView(source, R.id.event_new_tab_multiple, "field 'multipleTab' and method 'clickPageViewTabs'");
    target.multipleTab = finder.castView(view, R.id.event_new_tab_multiple, "field 'multipleTab'");
    // Each tab gets its own listener class instance. The activity decides what each click does by
    // comparing the clicked view.
    view.setOnClickListener(new HomeEventShopTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.event_new_tab_sell, "field 'sellTab' and method 'clickPageViewTabs'");
    target.sellTab = finder.castView(view, R.id.event_new_tab_sell, "field 'sellTab'");
    view.setOnClickListener(new HomeEventShopTabListener(this, target));
    view = finder.findRequiredView(source, R.id.event_new_tab_price, "field 'priceTab' and method 'clickPageViewTabs'");
    target.priceTab = finder.castView(view, R.id.event_new_tab_price, "field 'priceTab'");
    view.setOnClickListener(new HomeEventShopViewTabsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.event_new_tab_quality, "field 'qualityTab' and method 'clickPageViewTabs'");
    target.qualityTab = finder.castView(view, R.id.event_new_tab_quality, "field 'qualityTab'");
    view.setOnClickListener(new HomeEventTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.event_new_tab_layout, "field 'layoutTab' and method 'clickPageViewTabs'");
    target.layoutTab = finder.castView(view, R.id.event_new_tab_layout, "field 'layoutTab'");
    // A click on layoutTab switches the grid's column count instead of the sort order.
    view.setOnClickListener(new HomeEventTabsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.event_new_grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.event_new_grid, "field 'gridView'");
  }

  /**
   * Only the references are dropped. The listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.headWebView = null;
    target.dayTime = null;
    target.hourTime = null;
    target.minuteTime = null;
    target.secondTime = null;
    target.multipleTab = null;
    target.sellTab = null;
    target.priceTab = null;
    target.qualityTab = null;
    target.layoutTab = null;
    target.gridView = null;
  }
}
