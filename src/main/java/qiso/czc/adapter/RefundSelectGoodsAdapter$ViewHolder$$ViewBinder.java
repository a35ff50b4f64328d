/*
 * Fills the eight view fields of a RefundSelectGoodsAdapter.ViewHolder from a row view and clears
 * them again. bind looks up each id in the source through the ButterKnife finder and casts the
 * result to the field's type. unbind sets every field back to null so the holder no longer
 * references the row's views.
 */
package qiso.czc.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.widget.MyImageView;

import qiu.niorgai.R;

public class RefundSelectGoodsAdapter$ViewHolder$$ViewBinder<T extends RefundSelectGoodsAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The icon id comes from the qiu.niorgai R class and the other ids from the app's own R.
    // findRequiredView fails, naming the quoted field, when the row layout lacks an id.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.colorTv, "field 'colorTv'");
    target.colorTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.colorTv, "field 'colorTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.pice_tv, "field 'piceTv'");
    target.piceTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.pice_tv, "field 'piceTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.addBtn, "field 'addBtn'");
    target.addBtn = finder.castView(view, qiso.czc.activity.czc_version10.R.id.addBtn, "field 'addBtn'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
    target.listViewOrdersNewPrice3 = finder.castView(view, qiso.czc.activity.czc_version10.R.id.listView_orders_new_price3, "field 'listViewOrdersNewPrice3'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.subtractBtn, "field 'subtractBtn'");
    target.subtractBtn = finder.castView(view, qiso.czc.activity.czc_version10.R.id.subtractBtn, "field 'subtractBtn'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.refundFoodCountTv, "field 'refundFoodCountTv'");
    target.refundFoodCountTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.refundFoodCountTv, "field 'refundFoodCountTv'");
  }

  /**
   * After this the holder's views are null, so its click handling and the adapter's getView must
   * not use it until bind runs again.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.nameTv = null;
    target.colorTv = null;
    target.piceTv = null;
    target.addBtn = null;
    target.listViewOrdersNewPrice3 = null;
    target.subtractBtn = null;
    target.refundFoodCountTv = null;
  }
}
