/*
 * ButterKnife binder for BrandFragment. bind looks up each required view in source, casts it into
 * the matching target field and attaches click listeners, and unbind nulls the same seven fields.
 * The preference picture, the left and right logos and brand_more get listeners; brand_more has no
 * field, only a listener. findRequiredView fails when an id is missing from the layout, so the
 * layout and this binder must keep the same ids.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * Binds the fields of BrandFragment and sends clicks on the two logos, the preference picture and
 * the brand-wall entry to target.onClick.
 */
public class BrandFragment$$ViewBinder<T extends BrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_classic_frame_layout, "field 'brandClassicFrameLayout'");
    target.brandClassicFrameLayout = finder.castView(view, R.id.brand_classic_frame_layout, "field 'brandClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.brand_preference_text, "field 'brand_Preference_text'");
    target.brand_Preference_text = finder.castView(view, R.id.brand_preference_text, "field 'brand_Preference_text'");
    // The description string names both the field and the onClick method and appears in the error
    // when the view is missing.
    view = finder.findRequiredView(source, R.id.brandpreference_imv, "field 'brandpreferenceImv' and method 'onClick'");
    target.brandpreferenceImv = finder.castView(view, R.id.brandpreference_imv, "field 'brandpreferenceImv'");
    view.setOnClickListener(new BrandClickListenerOne(this, target));
    view = finder.findRequiredView(source, R.id.brand_imvleft, "field 'brandImvleft' and method 'onClick'");
    target.brandImvleft = finder.castView(view, R.id.brand_imvleft, "field 'brandImvleft'");
    view.setOnClickListener(new BrandClickListenerTwo(this, target));
    view = finder.findRequiredView(source, R.id.brand_imvright, "field 'brandImvright' and method 'onClick'");
    target.brandImvright = finder.castView(view, R.id.brand_imvright, "field 'brandImvright'");
    view.setOnClickListener(new BrandClickListenerThree(this, target));
    view = finder.findRequiredView(source, R.id.gridview_state_logo, "field 'gridViewstateLogo'");
    target.gridViewstateLogo = finder.castView(view, R.id.gridview_state_logo, "field 'gridViewstateLogo'");
    view = finder.findRequiredView(source, R.id.page_gridview, "field 'page_Gridview'");
    target.page_Gridview = finder.castView(view, R.id.page_gridview, "field 'page_Gridview'");
    view = finder.findRequiredView(source, R.id.brand_more, "method 'onClick'");
    view.setOnClickListener(new BrandClickListenerFour(this, target));
  }

  /**
   * Listeners stay attached to the views; only the field references are cleared, so the fragment
   * stops holding the destroyed view tree.
   */
  @Override public void unbind(T target) {
    target.brandClassicFrameLayout = null;
    target.brand_Preference_text = null;
    target.brandpreferenceImv = null;
    target.brandImvleft = null;
    target.brandImvright = null;
    target.gridViewstateLogo = null;
    target.page_Gridview = null;
  }
}
