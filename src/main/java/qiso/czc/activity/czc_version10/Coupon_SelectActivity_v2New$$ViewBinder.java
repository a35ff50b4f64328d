/*
 * Binds the single btn_tx_right button of the second coupon selection screen into its field,
 * failing if the layout lacks that ID, and nulls the field on unbind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class Coupon_SelectActivity_v2New$$ViewBinder<T extends Coupon_SelectActivity_v2New> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
  }

  @Override
  public void unbind(T target) {
    target.btnTxRight = null;
  }
}
