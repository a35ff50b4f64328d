/*
 * Binds the order search screen's text field, list and pull-to-refresh frame into the activity's
 * fields, and clears them on unbind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SupplierOrderListInquireActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.SupplierOrderListInquireActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view must exist in `source` and match the field's type; otherwise ButterKnife raises an
   * error naming the quoted field. No click listeners are attached here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.autoText, "field 'autoText'");
    target.autoText = (EditText) finder.castView(view, R.id.autoText, "field 'autoText'");
    view = finder.findRequiredView(source, R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'");
    target.orderListSaleRecyclerView = (ListView) finder.castView(view, R.id.order_list_sale_recyclerView, "field 'orderListSaleRecyclerView'");
    view = finder.findRequiredView(source, R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'");
    target.orderListClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.order_list_classicFrameLayout, "field 'orderListClassicFrameLayout'");
  }

  /**
   * Nulls the same three fields that `bind` sets, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.autoText = null;
    target.orderListSaleRecyclerView = null;
    target.orderListClassicFrameLayout = null;
  }
}
