/*
 * Fills the seven view fields of a SaveRefundDeliveryDetailAdapter.ViewHolder from a row view and
 * clears them on unbind. Each field is found through the ButterKnife finder with findRequiredView,
 * which fails naming the quoted field if the layout lacks that id. The view is then cast to the
 * field's declared type.
 */
package qiso.czc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.widget.MyImageView;

import qiu.niorgai.R;

public class SaveRefundDeliveryDetailAdapter$ViewHolder$$ViewBinder<T extends SaveRefundDeliveryDetailAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only the icon id comes from the qiu.niorgai R class; the rest use the app's R, so
    // item_refund_delivery must carry ids from both.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.pice_tv, "field 'piceTv'");
    target.piceTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.pice_tv, "field 'piceTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.min_sell_num_tv, "field 'minSellNumTv'");
    target.minSellNumTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.min_sell_num_tv, "field 'minSellNumTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.color_tv, "field 'colorTv'");
    target.colorTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.color_tv, "field 'colorTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.order_goods_list_size, "field 'orderGoodsListSize'");
    target.orderGoodsListSize = finder.castView(view, qiso.czc.activity.czc_version10.R.id.order_goods_list_size, "field 'orderGoodsListSize'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.detailsLayout, "field 'detailsLayout'");
    target.detailsLayout = finder.castView(view, qiso.czc.activity.czc_version10.R.id.detailsLayout, "field 'detailsLayout'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views; the holder needs a new bind
   * before it is used again.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.nameTv = null;
    target.piceTv = null;
    target.minSellNumTv = null;
    target.colorTv = null;
    target.orderGoodsListSize = null;
    target.detailsLayout = null;
  }
}
