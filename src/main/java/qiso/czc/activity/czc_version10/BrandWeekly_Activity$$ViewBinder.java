/*
 * Connects the seven view fields of BrandWeekly_Activity to its layout and attaches a click
 * listener to the brand_more view. bind looks up each id as a required view, casts it to the
 * field's type and stores it; unbind sets every field back to null. The quoted descriptions name
 * the field, and for brand_more also the onClick method, so a missing or mistyped view reports
 * which binding failed.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BrandWeekly_Activity$$ViewBinder<T extends BrandWeekly_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weeklybrand_webview, "field 'weeklybrandWebview'");
    target.weeklybrandWebview = (WebView) finder.castView(view, R.id.weeklybrand_webview, "field 'weeklybrandWebview'");
    // brand_more both fills a field and receives a BrandWeeklyClickListener, which is built from
    // this binder and the target.
    view = finder.findRequiredView(source, R.id.brand_more, "field 'brandMore' and method 'onClick'");
    target.brandMore = (TextView) finder.castView(view, R.id.brand_more, "field 'brandMore'");
    view.setOnClickListener(new BrandWeeklyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.weeklybrand_gridview, "field 'weeklybrandGridview'");
    target.weeklybrandGridview = (GridView) finder.castView(view, R.id.weeklybrand_gridview, "field 'weeklybrandGridview'");
    view = finder.findRequiredView(source, R.id.weeklybrand_ClassicFrameLayout, "field 'weeklybrandClassicFrameLayout'");
    target.weeklybrandClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.weeklybrand_ClassicFrameLayout, "field 'weeklybrandClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.weeklybrand_scrollview, "field 'weeklybrand_Scrollview'");
    target.weeklybrand_Scrollview = (ScrollView) finder.castView(view, R.id.weeklybrand_scrollview, "field 'weeklybrand_Scrollview'");
    // emptyView is typed as a plain ViewGroup, so any container in the layout with this id passes
    // the cast.
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = (ViewGroup) finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.weeklybrand_gridview_rl, "field 'weeklyRl'");
    target.weeklyRl = (LinearLayout) finder.castView(view, R.id.weeklybrand_gridview_rl, "field 'weeklyRl'");
  }

  /**
   * unbind clears the fields but leaves in place the click listener that bind set on brand_more.
   */
  @Override public void unbind(T target) {
    target.weeklybrandWebview = null;
    target.brandMore = null;
    target.weeklybrandGridview = null;
    target.weeklybrandClassicFrameLayout = null;
    target.weeklybrand_Scrollview = null;
    target.emptyView = null;
    target.weeklyRl = null;
  }
}
