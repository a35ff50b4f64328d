/*
 * Binds the refund goods picker's views. bind looks up each required view in the source by
 * resource id, casts it into the matching field of the target activity, and gives the commit, add
 * and subtract buttons their click listeners. unbind clears the same seven fields, so bind must
 * run before any of them is read.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyRefundSelectGoodsActivity$$ViewBinder<T extends MyRefundSelectGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The description names both the field and 'onClick' because this view is stored and also gets
    // a click listener, so it appears in any lookup error.
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    // The listener is built with this binder and the target activity, so it can reach the activity
    // that owns the button.
    view.setOnClickListener(new RefundSelectGoodsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.totalTv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.totalTv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = finder.castView(view, R.id.addBtn, "field 'addBtn'");
    view.setOnClickListener(new RefundQuantityAddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
    target.listViewOrdersNewPrice3 = finder.castView(view, R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
    view = finder.findRequiredView(source, R.id.subtractBtn, "field 'subtractBtn' and method 'onClick'");
    target.subtractBtn = finder.castView(view, R.id.subtractBtn, "field 'subtractBtn'");
    view.setOnClickListener(new RefundQuantitySubtractClickListener(this, target));
  }

  /**
   * Clears exactly the fields that bind set, so the activity keeps no view references after
   * unbinding; listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.btnTxRight = null;
    target.listView = null;
    target.commitBtn = null;
    target.totalTv = null;
    target.addBtn = null;
    target.listViewOrdersNewPrice3 = null;
    target.subtractBtn = null;
  }
}
