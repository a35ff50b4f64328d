/*
 * Binds the supplier-details screen's views into the activity's fields and wires its three
 * clickable views, then clears those fields again on unbind. `bind` must run after the layout is
 * in place, because every view is required to exist in `source`, and `unbind` undoes the same ten
 * assignments.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.widget.MyImageView;

public class SupplierForDetailsActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.SupplierForDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds one view by id in `source` and casts it to the field's type. The quoted
   * description names the field in ButterKnife's error if the view is missing or has a different
   * type. A failure stops binding part way, leaving later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description mentions both the field and the `onClick` method, because this view also
    // gets a click listener just below.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // Back, apply and the second apply button each get their own listener object holding the
    // binder and the target. These are the three ids listed in the activity's `@OnClick`.
    view.setOnClickListener(new SupplierDetailsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = (ImageButton) finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = (Button) finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_mv, "field 'supplierForDetailsMv'");
    target.supplierForDetailsMv = (MyImageView) finder.castView(view, R.id.supplier_for_details_mv, "field 'supplierForDetailsMv'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_desing, "field 'supplierForDetailsDesing'");
    target.supplierForDetailsDesing = (TextView) finder.castView(view, R.id.supplier_for_details_desing, "field 'supplierForDetailsDesing'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_tv, "field 'supplierForDetailsTv'");
    target.supplierForDetailsTv = (TextView) finder.castView(view, R.id.supplier_for_details_tv, "field 'supplierForDetailsTv'");
    view = finder.findRequiredView(source, R.id.supplier_for_details_bt, "field 'supplierForDetailsBt' and method 'onClick'");
    target.supplierForDetailsBt = (Button) finder.castView(view, R.id.supplier_for_details_bt, "field 'supplierForDetailsBt'");
    // Listener for the first apply button, a separate class from the back button's.
    view.setOnClickListener(new SupplierDetailsOnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.supplier_for_details_isbt, "field 'supplierForDetailsIsbt' and method 'onClick'");
    target.supplierForDetailsIsbt = (Button) finder.castView(view, R.id.supplier_for_details_isbt, "field 'supplierForDetailsIsbt'");
    // Listener for the second apply button, the one whose click gives the dialog type "2".
    view.setOnClickListener(new SupplierDetailsBinderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.information_management_ll, "field 'informationManagementLl'");
    target.informationManagementLl = (LinearLayout) finder.castView(view, R.id.information_management_ll, "field 'informationManagementLl'");
  }

  /**
   * Nulls exactly the ten fields that `bind` sets, so the activity stops holding its views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
    target.supplierForDetailsMv = null;
    target.supplierForDetailsDesing = null;
    target.supplierForDetailsTv = null;
    target.supplierForDetailsBt = null;
    target.supplierForDetailsIsbt = null;
    target.informationManagementLl = null;
  }
}
