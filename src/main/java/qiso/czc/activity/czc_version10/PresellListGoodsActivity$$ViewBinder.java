/*
 * Connects the views of PresellListGoodsActivity's layout to the activity's fields and attaches
 * click listeners, in the shape ButterKnife's ViewBinder interface expects. bind looks up each id
 * in source through the finder, casts the view to the field's declared type and stores it on
 * target. Five of the views also get a click listener built from this binder and the target.
 * unbind sets the same twenty-two fields back to null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class PresellListGoodsActivity$$ViewBinder<T extends PresellListGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source, so
    // every id listed here must exist in the layout; castView then fits the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.goods_list_back, "field 'goodsListBack'");
    target.goodsListBack = finder.castView(view, R.id.goods_list_back, "field 'goodsListBack'");
    view = finder.findRequiredView(source, R.id.search_icon_goods, "field 'searchIconGoods'");
    target.searchIconGoods = finder.castView(view, R.id.search_icon_goods, "field 'searchIconGoods'");
    view = finder.findRequiredView(source, R.id.clear_text_goods, "field 'clearTextGoods'");
    target.clearTextGoods = finder.castView(view, R.id.clear_text_goods, "field 'clearTextGoods'");
    view = finder.findRequiredView(source, R.id.autoText_goods, "field 'autoTextGoods'");
    target.autoTextGoods = finder.castView(view, R.id.autoText_goods, "field 'autoTextGoods'");
    view = finder.findRequiredView(source, R.id.search_rl_goods, "field 'searchRlGoods'");
    target.searchRlGoods = finder.castView(view, R.id.search_rl_goods, "field 'searchRlGoods'");
    view = finder.findRequiredView(source, R.id.goods_list_chosetext, "field 'goodsListChosetext'");
    target.goodsListChosetext = finder.castView(view, R.id.goods_list_chosetext, "field 'goodsListChosetext'");
    view = finder.findRequiredView(source, R.id.new_goods_toplayout, "field 'newGoodsToplayout'");
    target.newGoodsToplayout = finder.castView(view, R.id.new_goods_toplayout, "field 'newGoodsToplayout'");
    // Each of the five clickable views gets its own listener instance holding this binder and the
    // target. This one uses PresellGoodsTabClickListener, the price layout uses
    // PresellPriceTabClickListener, and the sales tab, quality layout and layout toggle each use a
    // PresellTabClickListener.
    view = finder.findRequiredView(source, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv' and method 'clickPageViewTabs'");
    target.newGoodsMultipleTv = finder.castView(view, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv'");
    view.setOnClickListener(new PresellGoodsTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.new_goods_sell_tv, "field 'goods_sellTv' and method 'clickPageViewTabs'");
    target.goods_sellTv = finder.castView(view, R.id.new_goods_sell_tv, "field 'goods_sellTv'");
    view.setOnClickListener(new PresellTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
    target.newGoodsPicTv = finder.castView(view, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");
    view = finder.findRequiredView(source, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout' and method 'clickPageViewTabs'");
    target.newGoodsPicClickLayout = finder.castView(view, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout'");
    view.setOnClickListener(new PresellPriceTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'");
    target.newGoodsQualityTv = finder.castView(view, R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'");
    view = finder.findRequiredView(source, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout' and method 'clickPageViewTabs'");
    target.newGoodsQualityLayout = finder.castView(view, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout'");
    view.setOnClickListener(new PresellTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTv'");
    target.newGoodsBtnTv = finder.castView(view, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTv'");
    view = finder.findRequiredView(source, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout' and method 'clickPageViewTabs'");
    target.newGoodsBtnLayout = finder.castView(view, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout'");
    view.setOnClickListener(new PresellTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'");
    target.newGoodsGridViewTabLayout = finder.castView(view, R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'");
    // The layout id addLayout and the field supplier_list have different names; the description
    // strings follow the field name, not the id.
    view = finder.findRequiredView(source, R.id.addLayout, "field 'supplier_list'");
    target.supplier_list = finder.castView(view, R.id.addLayout, "field 'supplier_list'");
    view = finder.findRequiredView(source, R.id.new_goods_gridView, "field 'newGoodsGridView'");
    target.newGoodsGridView = finder.castView(view, R.id.new_goods_gridView, "field 'newGoodsGridView'");
    view = finder.findRequiredView(source, R.id.new_emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.new_emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
    target.newClassicFrameLayout = finder.castView(view, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
    // pageNumView and supplier_list_business are custom widget types, and castView returns them
    // typed to match their fields.
    view = finder.findRequiredView(source, R.id.pageNumView, "field 'pageNumView'");
    target.pageNumView = finder.castView(view, R.id.pageNumView, "field 'pageNumView'");
    view = finder.findRequiredView(source, R.id.supplier_list_business, "field 'supplier_list_business'");
    target.supplier_list_business = finder.castView(view, R.id.supplier_list_business, "field 'supplier_list_business'");
  }

  /**
   * Clears exactly the fields that bind set. The listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.goodsListBack = null;
    target.searchIconGoods = null;
    target.clearTextGoods = null;
    target.autoTextGoods = null;
    target.searchRlGoods = null;
    target.goodsListChosetext = null;
    target.newGoodsToplayout = null;
    target.newGoodsMultipleTv = null;
    target.goods_sellTv = null;
    target.newGoodsPicTv = null;
    target.newGoodsPicClickLayout = null;
    target.newGoodsQualityTv = null;
    target.newGoodsQualityLayout = null;
    target.newGoodsBtnTv = null;
    target.newGoodsBtnLayout = null;
    target.newGoodsGridViewTabLayout = null;
    target.supplier_list = null;
    target.newGoodsGridView = null;
    target.emptyView = null;
    target.newClassicFrameLayout = null;
    target.pageNumView = null;
    target.supplier_list_business = null;
  }
}
