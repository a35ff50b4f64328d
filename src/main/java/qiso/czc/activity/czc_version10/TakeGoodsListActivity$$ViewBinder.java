/*
 * Connects TakeGoodsListActivity's annotated fields to the views of its inflated layout and
 * attaches click listeners to five of them. bind looks up each view by resource id, casts it to
 * the field's type and stores it on the target; unbind sets the same fields back to null. The
 * fields written in bind and cleared in unbind have to match the @Bind fields in the activity.
 * bind has to run after the layout is set so the lookups can find the views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Generic over T so any subclass of the activity is bound by the same code; fields are assigned
 * directly, so they cannot be private in the activity.
 */
public class TakeGoodsListActivity$$ViewBinder<T extends TakeGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup; each pair of statements finds a view and
        // then casts it into the target field.
        View view;
        // findRequiredView raises an error instead of returning null when the id is absent from
        // the layout, and castView raises one when the view is not of the field's type; the quoted
        // strings only describe the field in those error messages.
        view = (View) finder.findRequiredView(source, R.id.take_goods_list_back, "field 'takeGoodsListBack'");
        target.takeGoodsListBack = (ImageButton) finder.castView(view, R.id.take_goods_list_back, "field 'takeGoodsListBack'");

        view = (View) finder.findRequiredView(source, R.id.take_search_icon_goods, "field 'takeSearchIconGoods'");
        target.takeSearchIconGoods = (ImageView) finder.castView(view, R.id.take_search_icon_goods, "field 'takeSearchIconGoods'");

        view = (View) finder.findRequiredView(source, R.id.take_clear_text_goods, "field 'takeClearTextGoods'");
        target.takeClearTextGoods = (ImageView) finder.castView(view, R.id.take_clear_text_goods, "field 'takeClearTextGoods'");

        view = (View) finder.findRequiredView(source, R.id.take_autoText_goods, "field 'takeAutoTextGoods'");
        target.takeAutoTextGoods = (TextView) finder.castView(view, R.id.take_autoText_goods, "field 'takeAutoTextGoods'");

        view = (View) finder.findRequiredView(source, R.id.take_search_rl_goods, "field 'takeSearchRlGoods'");
        target.takeSearchRlGoods = (RelativeLayout) finder.castView(view, R.id.take_search_rl_goods, "field 'takeSearchRlGoods'");

        view = (View) finder.findRequiredView(source, R.id.take_list_chosetext, "field 'takeListChosetext'");
        target.takeListChosetext = (TextView) finder.castView(view, R.id.take_list_chosetext, "field 'takeListChosetext'");

        view = (View) finder.findRequiredView(source, R.id.take_goods_toplayout, "field 'takeGoodsToplayout'");
        target.takeGoodsToplayout = (LinearLayout) finder.castView(view, R.id.take_goods_toplayout, "field 'takeGoodsToplayout'");

        // Besides the field, this view gets a click listener built with this binder and the
        // target; the same listener class is used for the sales tab and the quality tab below.
        view = (View) finder.findRequiredView(source, R.id.take_goods_multiple_tv, "field 'takeGoodsMultipleTv' and method 'clickPageViewTabs'");
        target.takeGoodsMultipleTv = (TextView) finder.castView(view, R.id.take_goods_multiple_tv, "field 'takeGoodsMultipleTv'");
        view.setOnClickListener(new TakeGoodsTabClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.take_goods_sell_tv, "field 'takeGoodsSellTv' and method 'clickPageViewTabs'");
        target.takeGoodsSellTv = (TextView) finder.castView(view, R.id.take_goods_sell_tv, "field 'takeGoodsSellTv'");
        view.setOnClickListener(new TakeGoodsTabClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.take_goods_pic_tv, "field 'takeGoodsPicTv'");
        target.takeGoodsPicTv = (TextView) finder.castView(view, R.id.take_goods_pic_tv, "field 'takeGoodsPicTv'");

        view = (View) finder.findRequiredView(source, R.id.take_goods_pic_click_layout, "field 'takeGoodsPicClickLayout' and method 'clickPageViewTabs'");
        target.takeGoodsPicClickLayout = (LinearLayout) finder.castView(view, R.id.take_goods_pic_click_layout, "field 'takeGoodsPicClickLayout'");
        // The price tab gets a different listener class from the multiple, sales and quality tabs.
        view.setOnClickListener(new TakeGoodsListTabClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.take_goods_btn_tvs, "field 'takeGoodsBtnTvs'");
        target.takeGoodsBtnTvs = (TextView) finder.castView(view, R.id.take_goods_btn_tvs, "field 'takeGoodsBtnTvs'");

        view = (View) finder.findRequiredView(source, R.id.take_goods_btn_layout, "field 'takeGoodsBtnLayout' and method 'clickPageViewTabs'");
        target.takeGoodsBtnLayout = (LinearLayout) finder.castView(view, R.id.take_goods_btn_layout, "field 'takeGoodsBtnLayout'");
        // The column-toggle button also gets a listener of its own separate class.
        view.setOnClickListener(new PageTabClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.take_goods_gridViewTabLayout, "field 'takeGoodsGridViewTabLayout'");
        target.takeGoodsGridViewTabLayout = (LinearLayout) finder.castView(view, R.id.take_goods_gridViewTabLayout, "field 'takeGoodsGridViewTabLayout'");

        view = (View) finder.findRequiredView(source, R.id.new_goods_gridView, "field 'newGoodsGridView'");
        target.newGoodsGridView = (GridView) finder.castView(view, R.id.new_goods_gridView, "field 'newGoodsGridView'");

        view = (View) finder.findRequiredView(source, R.id.none_image, "field 'noneImage'");
        target.noneImage = (ImageView) finder.castView(view, R.id.none_image, "field 'noneImage'");

        view = (View) finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
        target.noneText = (TextView) finder.castView(view, R.id.none_text, "field 'noneText'");

        view = (View) finder.findRequiredView(source, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");
        target.newClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.new_classicFrameLayout, "field 'newClassicFrameLayout'");

        // The id take_goods_quality_layout is stored in the field newGoodsQualityLayout, and the
        // quality text view below also uses the new prefix; the activity's field names must match
        // these assignments.
        view = (View) finder.findRequiredView(source, R.id.take_goods_quality_layout, "field 'newGoodsQualityLayout' and method 'clickPageViewTabs'");
        target.newGoodsQualityLayout = (LinearLayout) finder.castView(view, R.id.take_goods_quality_layout, "field 'newGoodsQualityLayout'");
        view.setOnClickListener(new TakeGoodsTabClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.take_goods_quality_tv, "field 'newGoodsQualityTv'");
        target.newGoodsQualityTv = (TextView) finder.castView(view, R.id.take_goods_quality_tv, "field 'newGoodsQualityTv'");

        // The empty-data container is cast only to ViewGroup, matching the activity's field type.
        view = (View) finder.findRequiredView(source, R.id.new_emptyView, "field 'emptyView'");
        target.emptyView = (ViewGroup) finder.castView(view, R.id.new_emptyView, "field 'emptyView'");


    }

    @Override
    public void unbind(T target) {   //实现解绑
        // Only fields are released here; the click listeners set in bind stay on their views.
        // Every field assigned in bind is nulled, so the activity keeps no view references after
        // unbinding.
        target.takeGoodsListBack = null;
        target.takeSearchIconGoods = null;
        target.takeClearTextGoods = null;
        target.takeAutoTextGoods = null;
        target.takeSearchRlGoods = null;
        target.takeListChosetext = null;

        target.takeGoodsToplayout = null;

        target.takeGoodsMultipleTv = null;
        target.takeGoodsSellTv = null;
        target.takeGoodsPicTv = null;
        target.takeGoodsPicClickLayout = null;

        target.takeGoodsBtnTvs = null;
        target.takeGoodsBtnLayout = null;

        target.takeGoodsGridViewTabLayout = null;
        target.newGoodsGridView = null;

        target.noneImage = null;
        target.noneText = null;

        target.newClassicFrameLayout = null;

        target.newGoodsQualityLayout = null;
        target.newGoodsQualityTv = null;

        target.emptyView = null;


    }
}
