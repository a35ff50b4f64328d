/*
 * Wires BusinessHomeActivity to its inflated layout. bind looks up each required view by id in
 * source, casts it to the type of the matching activity field, and stores it there. Views that
 * take clicks also get a listener object, each built from this binder and the target. unbind
 * clears the same fields back to null. bind must run after the activity's content view is set,
 * because every lookup here is required. unbind only touches fields, so the listeners stay
 * attached to their views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class BusinessHomeActivity$$ViewBinder<T extends BusinessHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and castView throws when the view
   * is not of the field's type. Either way the message quotes the description string, which is
   * only used for those messages. So a layout change that drops or retypes one of these ids fails
   * as soon as bind runs, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field are named differently (id scrollView, field pullToRefreshScrollView),
    // so renaming either side means editing both the @Bind annotation in the activity and this
    // pair of lines.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.scrollView, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'clickBtnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener goes onto the view reference just looked up for btn_back. Keep the lookup, the
    // cast and the listener lines together and in this order, or the listener lands on whichever
    // view the variable holds next.
    view.setOnClickListener(new BusinessBackClickListener(this,target));
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.provingTv, "field 'provingTv'");
    target.provingTv = finder.castView(view, R.id.provingTv, "field 'provingTv'");
    view = finder.findRequiredView(source, R.id.home_layout_select, "field 'homeLayoutSelect'");
    target.homeLayoutSelect = finder.castView(view, R.id.home_layout_select, "field 'homeLayoutSelect'");
    view = finder.findRequiredView(source, R.id.home_layout, "field 'homeLayout' and method 'clickTopTabs'");
    // homeLayout is declared as a plain View in the activity, so the view is stored directly with
    // no castView type check; allBusLayout and newBusLayout are stored the same way.
    target.homeLayout = view;
    view.setOnClickListener(new BusinessTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.all_num_tv, "field 'allNumTv'");
    target.allNumTv = finder.castView(view, R.id.all_num_tv, "field 'allNumTv'");
    view = finder.findRequiredView(source, R.id.all_bus_select, "field 'allBusSelect'");
    target.allBusSelect = finder.castView(view, R.id.all_bus_select, "field 'allBusSelect'");
    view = finder.findRequiredView(source, R.id.all_bus_layout, "field 'allBusLayout' and method 'clickTopTabs'");
    target.allBusLayout = view;
    // all_bus_layout gets a BusinessTopTabClickListener, while home_layout and new_bus_layout get
    // a BusinessTabClickListener, although all three descriptions name clickTopTabs. Changing
    // which handler a tab reaches means changing the listener class on its line here.
    view.setOnClickListener(new BusinessTopTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.new_num_tv, "field 'newNumTv'");
    target.newNumTv = finder.castView(view, R.id.new_num_tv, "field 'newNumTv'");
    view = finder.findRequiredView(source, R.id.new_bus_select, "field 'newBusSelect'");
    target.newBusSelect = finder.castView(view, R.id.new_bus_select, "field 'newBusSelect'");
    view = finder.findRequiredView(source, R.id.new_bus_layout, "field 'newBusLayout' and method 'clickTopTabs'");
    target.newBusLayout = view;
    view.setOnClickListener(new BusinessTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.sell_tv, "field 'sellTv' and method 'clickPageViewTabs'");
    target.sellTv = finder.castView(view, R.id.sell_tv, "field 'sellTv'");
    // sell_tv, pic_click_layout, change_btn_layout, multiple_tv and qualityLayout each get their
    // own new BusinessPageTabClickListener. Android passes the clicked view to onClick, so one
    // class can tell the five apart.
    view.setOnClickListener(new BusinessPageTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.pic_tv, "field 'picTv'");
    target.picTv = finder.castView(view, R.id.pic_tv, "field 'picTv'");
    view = finder.findRequiredView(source, R.id.pic_click_layout, "field 'picClickLayout' and method 'clickPageViewTabs'");
    target.picClickLayout = finder.castView(view, R.id.pic_click_layout, "field 'picClickLayout'");
    view.setOnClickListener(new BusinessPageTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.collection_tv, "field 'collectionTv' and method 'clickCollectionTv'");
    target.collectionTv = finder.castView(view, R.id.collection_tv, "field 'collectionTv'");
    view.setOnClickListener(new BusinessCollectClickListener(this,target));
    view = finder.findRequiredView(source, R.id.homeTv, "field 'homeTv'");
    target.homeTv = finder.castView(view, R.id.homeTv, "field 'homeTv'");
    view = finder.findRequiredView(source, R.id.all_num_tv_cn, "field 'allNumTvCn'");
    target.allNumTvCn = finder.castView(view, R.id.all_num_tv_cn, "field 'allNumTvCn'");
    view = finder.findRequiredView(source, R.id.new_num_tv_cn, "field 'newNumTvCn'");
    target.newNumTvCn = finder.castView(view, R.id.new_num_tv_cn, "field 'newNumTvCn'");
    view = finder.findRequiredView(source, R.id.change_btn_tv, "field 'changeBtnTv'");
    target.changeBtnTv = finder.castView(view, R.id.change_btn_tv, "field 'changeBtnTv'");
    view = finder.findRequiredView(source, R.id.change_btn_layout, "field 'changeBtnLayout' and method 'clickPageViewTabs'");
    target.changeBtnLayout = finder.castView(view, R.id.change_btn_layout, "field 'changeBtnLayout'");
    view.setOnClickListener(new BusinessPageTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.summary_layout, "field 'summaryLayout' and method 'clickSummaryLayout'");
    target.summaryLayout = finder.castView(view, R.id.summary_layout, "field 'summaryLayout'");
    // summaryLayout is checked against the TextView type of its field, so changing that view's
    // class in the layout requires changing the field type in the activity too.
    view.setOnClickListener(new BusinessHomeClickListener(this,target));
    view = finder.findRequiredView(source, R.id.service_message, "field 'service_Message' and method 'clickServiceMessage'");
    // The field keeps the spelling service_Message while the id is service_message; both spellings
    // must stay as they are for the lookup and the assignment to line up.
    target.service_Message = finder.castView(view, R.id.service_message, "field 'service_Message'");
    view.setOnClickListener(new BusinessServiceClickListener(this,target));
    view = finder.findRequiredView(source, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
    target.gridViewTabLayout = finder.castView(view, R.id.gridViewTabLayout, "field 'gridViewTabLayout'");
    view = finder.findRequiredView(source, R.id.qualityListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.qualityListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.icon_bg, "field 'iconBg'");
    target.iconBg = finder.castView(view, R.id.icon_bg, "field 'iconBg'");
    view = finder.findRequiredView(source, R.id.quality_tv, "field 'qualityTv'");
    target.qualityTv = finder.castView(view, R.id.quality_tv, "field 'qualityTv'");
    view = finder.findRequiredView(source, R.id.bontomLayout, "field 'bontomLayout'");
    target.bontomLayout = finder.castView(view, R.id.bontomLayout, "field 'bontomLayout'");
    view = finder.findRequiredView(source, R.id.people_collect, "field 'peopleCollect'");
    target.peopleCollect = finder.castView(view, R.id.people_collect, "field 'peopleCollect'");
    view = finder.findRequiredView(source, R.id.coupon_Imv, "field 'couponImv'");
    target.couponImv = finder.castView(view, R.id.coupon_Imv, "field 'couponImv'");
    view = finder.findRequiredView(source, R.id.multiple_tv, "field 'multipleTv' and method 'clickPageViewTabs'");
    target.multipleTv = finder.castView(view, R.id.multiple_tv, "field 'multipleTv'");
    view.setOnClickListener(new BusinessPageTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.qualityLayout, "field 'qualityLayout' and method 'clickPageViewTabs'");
    target.qualityLayout = finder.castView(view, R.id.qualityLayout, "field 'qualityLayout'");
    view.setOnClickListener(new BusinessPageTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rootView, "field 'mainRootView'");
    target.mainRootView = finder.castView(view, R.id.rootView, "field 'mainRootView'");
    view = finder.findRequiredView(source, R.id.find_brand_scan, "field 'findBrandScan' and method 'onClick'");
    target.findBrandScan = finder.castView(view, R.id.find_brand_scan, "field 'findBrandScan'");
    view.setOnClickListener(new BusinessHomeDebounceClick(this,target));
    view = finder.findRequiredView(source, R.id.sevenday_Layout, "field 'sevendayLayout'");
    target.sevendayLayout = finder.castView(view, R.id.sevenday_Layout, "field 'sevendayLayout'");
    view = finder.findRequiredView(source, R.id.business_full_reduction_rl, "field 'businessFullReduction'");
    target.businessFullReduction = finder.castView(view, R.id.business_full_reduction_rl, "field 'businessFullReduction'");
    view = finder.findRequiredView(source, R.id.business_full_reduction_tv, "field 'businessReductionTv'");
    target.businessReductionTv = finder.castView(view, R.id.business_full_reduction_tv, "field 'businessReductionTv'");
    view = finder.findRequiredView(source, R.id.all_bus_announcement_textView1, "field 'all_bus_announcement_textView1'");
    // The two announcement text views are only stored; their container all_bus_announcement is the
    // one view of the three that gets a click listener.
    target.all_bus_announcement_textView1 = finder.castView(view, R.id.all_bus_announcement_textView1, "field 'all_bus_announcement_textView1'");
    view = finder.findRequiredView(source, R.id.all_bus_announcement_textView, "field 'all_bus_announcement_textView'");
    target.all_bus_announcement_textView = finder.castView(view, R.id.all_bus_announcement_textView, "field 'all_bus_announcement_textView'");
    view = finder.findRequiredView(source, R.id.all_bus_announcement, "field 'all_bus_announcement' and method 'clickTopTabs'");
    target.all_bus_announcement = finder.castView(view, R.id.all_bus_announcement, "field 'all_bus_announcement'");
    view.setOnClickListener(new BusinessTopTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.supplier_list_business, "field 'supplier_list_business'");
    target.supplier_list_business = finder.castView(view, R.id.supplier_list_business, "field 'supplier_list_business'");
    // search_btn and scanBtn are looked up only to attach listeners. No activity field holds them,
    // which is why unbind has no lines for them.
    view = finder.findRequiredView(source, R.id.search_btn, "method 'aaonClickSearchBtn'");
    view.setOnClickListener(new BusinessSearchClickListener(this,target));
    view = finder.findRequiredView(source, R.id.scanBtn, "method 'clickTopTabs'");
    view.setOnClickListener(new BusinessHomeTabClickListener(this,target));
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the activity stops referencing its
   * views. Click listeners are not removed, and any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshScrollView = null;
    target.btnBack = null;
    target.icon = null;
    target.nameTv = null;
    target.provingTv = null;
    target.homeLayoutSelect = null;
    target.homeLayout = null;
    target.allNumTv = null;
    target.allBusSelect = null;
    target.allBusLayout = null;
    target.newNumTv = null;
    target.newBusSelect = null;
    target.newBusLayout = null;
    target.sellTv = null;
    target.picTv = null;
    target.picClickLayout = null;
    target.gridView = null;
    target.contentLayout = null;
    target.collectionTv = null;
    target.homeTv = null;
    target.allNumTvCn = null;
    target.newNumTvCn = null;
    target.changeBtnTv = null;
    target.changeBtnLayout = null;
    target.summaryLayout = null;
    target.service_Message = null;
    target.gridViewTabLayout = null;
    target.listView = null;
    target.iconBg = null;
    target.qualityTv = null;
    target.bontomLayout = null;
    target.peopleCollect = null;
    target.couponImv = null;
    target.multipleTv = null;
    target.qualityLayout = null;
    target.mainRootView = null;
    target.findBrandScan = null;
    target.sevendayLayout = null;
    target.businessFullReduction = null;
    target.businessReductionTv = null;
    target.all_bus_announcement_textView1 = null;
    target.all_bus_announcement_textView = null;
    target.all_bus_announcement = null;
    target.supplier_list_business = null;
  }
}
