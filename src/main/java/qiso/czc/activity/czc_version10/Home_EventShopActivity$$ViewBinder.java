/*
 * Wires the views of Home_EventShopActivity's layout into the activity's fields. bind looks up
 * each required view by id and casts it to the field's declared type. It gives five clickable
 * views their own EventShopTabClickListener, built from this binder and the target. unbind sets
 * the same fields back to null, so the activity no longer holds the views after it runs. bind must
 * run before any code reads these fields. ButterKnife's findRequiredView throws when an id is
 * absent from the layout, and the description string names the field in that error.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class Home_EventShopActivity$$ViewBinder<T extends Home_EventShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // while the local still holds that view.
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.dayTime, "field 'dayTime'");
    target.dayTime = finder.castView(view, R.id.dayTime, "field 'dayTime'");
    view = finder.findRequiredView(source, R.id.hourTime, "field 'hourTime'");
    target.hourTime = finder.castView(view, R.id.hourTime, "field 'hourTime'");
    view = finder.findRequiredView(source, R.id.minuteTime, "field 'minuteTime'");
    target.minuteTime = finder.castView(view, R.id.minuteTime, "field 'minuteTime'");
    view = finder.findRequiredView(source, R.id.secondTime, "field 'secondTime'");
    target.secondTime = finder.castView(view, R.id.secondTime, "field 'secondTime'");
    view = finder.findRequiredView(source, R.id.time_Text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_Text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.timeLyout, "field 'timeLyout'");
    target.timeLyout = finder.castView(view, R.id.timeLyout, "field 'timeLyout'");
    view = finder.findRequiredView(source, R.id.Layout_ll, "field 'LayoutLl'");
    target.LayoutLl = finder.castView(view, R.id.Layout_ll, "field 'LayoutLl'");
    // The description names both the field and the method 'clickPageViewTabs' because this view
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.multiple_tv, "field 'multipleTv' and method 'clickPageViewTabs'");
    target.multipleTv = finder.castView(view, R.id.multiple_tv, "field 'multipleTv'");
    // Each clickable view gets a new listener instance that holds this binder and the target.
    view.setOnClickListener(new EventShopTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sell_tv, "field 'sellTv' and method 'clickPageViewTabs'");
    target.sellTv = finder.castView(view, R.id.sell_tv, "field 'sellTv'");
    view.setOnClickListener(new EventShopTabClickListener(this, target));
    // picTv is only bound and gets no listener. Taps on the price tab are received by its parent
    // pic_click_layout, bound below.
    view = finder.findRequiredView(source, R.id.pic_tv, "field 'picTv'");
    target.picTv = finder.castView(view, R.id.pic_tv, "field 'picTv'");
    view = finder.findRequiredView(source, R.id.pic_click_layout, "field 'picClickLayout' and method 'clickPageViewTabs'");
    target.picClickLayout = finder.castView(view, R.id.pic_click_layout, "field 'picClickLayout'");
    view.setOnClickListener(new EventShopTabClickListener(this, target));
    // qualityTv is only bound; its icon and selected state are changed by the activity, while
    // clicks go to qualityLayout.
    view = finder.findRequiredView(source, R.id.quality_tv, "field 'qualityTv'");
    target.qualityTv = finder.castView(view, R.id.quality_tv, "field 'qualityTv'");
    view = finder.findRequiredView(source, R.id.qualityLayout, "field 'qualityLayout' and method 'clickPageViewTabs'");
    target.qualityLayout = finder.castView(view, R.id.qualityLayout, "field 'qualityLayout'");
    view.setOnClickListener(new EventShopTabClickListener(this, target));
    // changeBtnTv only shows the label; the tap is handled through change_btn_layout.
    view = finder.findRequiredView(source, R.id.change_btn_tv, "field 'changeBtnTv'");
    target.changeBtnTv = finder.castView(view, R.id.change_btn_tv, "field 'changeBtnTv'");
    view = finder.findRequiredView(source, R.id.change_btn_layout, "field 'changeBtnLayout' and method 'clickPageViewTabs'");
    target.changeBtnLayout = finder.castView(view, R.id.change_btn_layout, "field 'changeBtnLayout'");
    view.setOnClickListener(new EventShopTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
    target.gridViewTabLayout = finder.castView(view, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.qualityListView, "field 'qualityListView'");
    target.qualityListView = finder.castView(view, R.id.qualityListView, "field 'qualityListView'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.supplier_list_business, "field 'supplier_list_business'");
    target.supplier_list_business = finder.castView(view, R.id.supplier_list_business, "field 'supplier_list_business'");
  }

  /**
   * Clears exactly the fields bind assigned. After this, any activity code that reads them gets
   * null.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
    target.webView = null;
    target.dayTime = null;
    target.hourTime = null;
    target.minuteTime = null;
    target.secondTime = null;
    target.timeText = null;
    target.timeLyout = null;
    target.LayoutLl = null;
    target.multipleTv = null;
    target.sellTv = null;
    target.picTv = null;
    target.picClickLayout = null;
    target.qualityTv = null;
    target.qualityLayout = null;
    target.changeBtnTv = null;
    target.changeBtnLayout = null;
    target.gridViewTabLayout = null;
    target.gridView = null;
    target.qualityListView = null;
    target.contentLayout = null;
    target.scrollView = null;
    target.supplier_list_business = null;
  }
}
