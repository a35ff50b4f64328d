/*
 * Binds PhotoActivity's pager and two counter text views from the layout and attaches click
 * listeners to its save and back buttons; unbind clears the three view fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView fails
    // the same way on a type mismatch.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.num1_tx, "field 'num1Tx'");
    target.num1Tx = finder.castView(view, R.id.num1_tx, "field 'num1Tx'");
    view = finder.findRequiredView(source, R.id.num2_tx, "field 'num2Tx'");
    target.num2Tx = finder.castView(view, R.id.num2_tx, "field 'num2Tx'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'click'");
    view.setOnClickListener(new SaveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_back, "method 'click'");
    view.setOnClickListener(new PhotoBackClickListener(this, target));
  }

  /**
   * The button listeners are not detached here.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.num1Tx = null;
    target.num2Tx = null;
  }
}
