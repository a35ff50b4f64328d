/*
 * Connects the view fields of BrandUnderwear_Activity to its layout through the
 * ButterKnife.ViewBinder contract: bind fills the five fields and unbind clears them. bind must
 * run after the target's content view is set, because each lookup searches the source for a fixed
 * id.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import qiso.czc.customview.widget.MyImageView;

public class BrandUnderwear_Activity$$ViewBinder<T extends BrandUnderwear_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then passed through castView to its declared
   * type. The quoted text names the field, so a missing id or a wrong view type reports which
   * binding failed.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.underwear_imv, "field 'underwearImv'");
    target.underwearImv = (MyImageView) finder.castView(view, R.id.underwear_imv, "field 'underwearImv'");
    view = finder.findRequiredView(source, R.id.underwear_series, "field 'underwear_Series'");
    target.underwear_Series = (TextView) finder.castView(view, R.id.underwear_series, "field 'underwear_Series'");
    view = finder.findRequiredView(source, R.id.underwear_gridview, "field 'underwearGridview'");
    target.underwearGridview = (GridView) finder.castView(view, R.id.underwear_gridview, "field 'underwearGridview'");
    view = finder.findRequiredView(source, R.id.underwear_ClassicFrameLayou, "field 'underwearClassicFrameLayou'");
    target.underwearClassicFrameLayou = (PtrClassicFrameLayout) finder.castView(view, R.id.underwear_ClassicFrameLayou, "field 'underwearClassicFrameLayou'");
    view = finder.findRequiredView(source, R.id.underwear_scrollview, "field 'underwearScrollview'");
    target.underwearScrollview = (ScrollView) finder.castView(view, R.id.underwear_scrollview, "field 'underwearScrollview'");
  }

  /**
   * Nulling the fields drops the references to the views. The fields must not be used again until
   * bind runs.
   */
  @Override public void unbind(T target) {
    target.underwearImv = null;
    target.underwear_Series = null;
    target.underwearGridview = null;
    target.underwearClassicFrameLayou = null;
    target.underwearScrollview = null;
  }
}
