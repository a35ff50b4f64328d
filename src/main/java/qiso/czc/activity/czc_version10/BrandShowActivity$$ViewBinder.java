/*
 * Binds the six view fields of BrandShowActivity: each view is looked up as required, cast and
 * assigned. The back and goods views also each get a BrandShowClickListener made with this binder
 * and the target. unbind nulls the same six fields, and BrandShowActivity triggers it from
 * onDestroy.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class BrandShowActivity$$ViewBinder<T extends BrandShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error when a required view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.brand_show_back, "field 'brandShowBack' and method 'onClick'");
    target.brandShowBack = finder.castView(view, R.id.brand_show_back, "field 'brandShowBack'");
    // Back and goods each get their own listener instance; these are the two ids listed in the
    // @OnClick of BrandShowActivity.
    view.setOnClickListener(new BrandShowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.brand_show_store_img, "field 'brandShowStoreImg'");
    target.brandShowStoreImg = finder.castView(view, R.id.brand_show_store_img, "field 'brandShowStoreImg'");
    view = finder.findRequiredView(source, R.id.brand_show_logo, "field 'brandShowLogo'");
    target.brandShowLogo = finder.castView(view, R.id.brand_show_logo, "field 'brandShowLogo'");
    view = finder.findRequiredView(source, R.id.brand_show_name, "field 'brandShowName'");
    target.brandShowName = finder.castView(view, R.id.brand_show_name, "field 'brandShowName'");
    view = finder.findRequiredView(source, R.id.brand_show_intro, "field 'brandShowIntro'");
    target.brandShowIntro = finder.castView(view, R.id.brand_show_intro, "field 'brandShowIntro'");
    view = finder.findRequiredView(source, R.id.brand_show_goods, "field 'brandShowGoods' and method 'onClick'");
    target.brandShowGoods = finder.castView(view, R.id.brand_show_goods, "field 'brandShowGoods'");
    view.setOnClickListener(new BrandShowClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.brandShowBack = null;
    target.brandShowStoreImg = null;
    target.brandShowLogo = null;
    target.brandShowName = null;
    target.brandShowIntro = null;
    target.brandShowGoods = null;
  }
}
