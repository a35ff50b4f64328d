/*
 * Binds every annotated view field of SearchPictureGoodView to the child view with the matching id
 * in the inflated layout, and attaches a click listener to five of them: the four sort tabs and
 * the layout-mode toggle. bind runs once with the view as both target and source. It looks up each
 * id through the Finder and casts it to the field's declared type. unbind clears the same 17
 * fields. The description strings are only used to name the field and method in the error that
 * findRequiredView raises when an id is absent from the layout.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * Generic over T so one binder serves the view class and any subclass. It writes the target's
 * package-private fields directly, which is why it must stay in the same package.
 */
public class SearchPictureGoodView$$ViewBinder<T extends SearchPictureGoodView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a listener, so the listener is attached
        // to exactly the instance stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv' and method 'clickPageViewTabs'");
        target.newGoodsMultipleTv = finder.castView(view, R.id.new_goods_multiple_tv, "field 'newGoodsMultipleTv'");
        // Three views get PageTabClickListener: the multiple tab here, the price layout and the
        // quality layout. The sell tab and the layout-mode toggle get PageTabClickListenerB. Each
        // listener receives this binder and the target.
        view.setOnClickListener(new PageTabClickListener(this, target));
        view = finder.findRequiredView(source, R.id.new_goods_sell_tv, "field 'goods_sellTv' and method 'clickPageViewTabs'");
        target.goods_sellTv = finder.castView(view, R.id.new_goods_sell_tv, "field 'goods_sellTv'");
        view.setOnClickListener(new PageTabClickListenerB(this, target));
        // Views without a click handler are found and cast in one expression, without touching the
        // shared variable.
        target.newGoodsPicTv = finder.castView(finder.findRequiredView(source, R.id.new_goods_pic_tv, "field 'newGoodsPicTv'"), R.id.new_goods_pic_tv, "field 'newGoodsPicTv'");

        view = finder.findRequiredView(source, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout' and method 'clickPageViewTabs'");
        target.newGoodsPicClickLayout = finder.castView(view, R.id.new_goods_pic_click_layout, "field 'newGoodsPicClickLayout'");
        view.setOnClickListener(new PageTabClickListener(this, target));
        target.newGoodsQualityTv = finder.castView(finder.findRequiredView(source, R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'"), R.id.new_goods_quality_tv, "field 'newGoodsQualityTv'");
        view = finder.findRequiredView(source, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout' and method 'clickPageViewTabs'");
        target.newGoodsQualityLayout = finder.castView(view, R.id.new_goods_quality_layout, "field 'newGoodsQualityLayout'");
        view.setOnClickListener(new PageTabClickListener(this, target));
        target.newGoodsBtnTv = finder.castView(finder.findRequiredView(source, R.id.new_goods_btn_tvs, "field 'newGoodsBtnTv'"), R.id.new_goods_btn_tvs, "field 'newGoodsBtnTv'");
        view = finder.findRequiredView(source, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout' and method 'clickPageViewTabs'");
        target.newGoodsBtnLayout = finder.castView(view, R.id.new_goods_btn_layout, "field 'newGoodsBtnLayout'");
        view.setOnClickListener(new PageTabClickListenerB(this, target));
        target.newGoodsGridViewTabLayout = finder.castView(finder.findRequiredView(source, R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'"), R.id.new_goods_gridViewTabLayout, "field 'newGoodsGridViewTabLayout'");
        target.newGoodsGridView = finder.castView(finder.findRequiredView(source, R.id.new_goods_gridView, "field 'newGoodsGridView'"), R.id.new_goods_gridView, "field 'newGoodsGridView'");
        target.emptyView = finder.castView(finder.findRequiredView(source, R.id.new_emptyView, "field 'emptyView'"), R.id.new_emptyView, "field 'emptyView'");
        target.newClassicFrameLayout = finder.castView(finder.findRequiredView(source, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'"), R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
        target.topSearchImg = finder.castView(finder.findRequiredView(source, R.id.search_image, "field 'topSearchImg'"), R.id.search_image, "field 'topSearchImg'");
        target.categroyRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'categroyRecyclerView'"), R.id.recyclerView, "field 'categroyRecyclerView'");
        // This id comes from another package's R class, so the layout must contain a view with
        // that library's id.
        target.deleteImag = finder.castView(finder.findRequiredView(source, com.netease.nim.uikit.R.id.delete_btn, "field 'deleteImag'"), com.netease.nim.uikit.R.id.delete_btn, "field 'deleteImag'");
        target.totalGoodText = finder.castView(finder.findRequiredView(source, R.id.totalGoodNum, "field 'totalGoodText'"), R.id.totalGoodNum, "field 'totalGoodText'");
        target.supplier_list_business =finder.castView(finder.findRequiredView(source,R.id.supplier_list_business,"field 'supplier_list_business'"),R.id.supplier_list_business,"field 'supplier_list_business'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind assigned but leaves the click listeners on the views. Code
        // in the target that dereferences these fields must not run after unbind.
        target.newGoodsMultipleTv = null;
        target.goods_sellTv = null;
        target.newGoodsPicTv = null;
        target.newGoodsPicClickLayout = null;
        target.newGoodsQualityTv = null;
        target.newGoodsQualityLayout = null;
        target.newGoodsBtnTv = null;
        target.newGoodsBtnLayout = null;
        target.newGoodsGridViewTabLayout = null;
        target.newGoodsGridView = null;
        target.emptyView = null;
        target.newClassicFrameLayout = null;
        target.topSearchImg = null;
        target.categroyRecyclerView = null;
        target.deleteImag = null;
        target.totalGoodText = null;
        target.supplier_list_business = null;
    }
}
