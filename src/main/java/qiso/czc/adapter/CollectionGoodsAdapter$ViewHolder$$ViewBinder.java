/*
 * Fills a CollectionGoodsAdapter.ViewHolder from a goods row view through ButterKnife. The icon id
 * is taken from qiu.niorgai.R and the rest from the app's R. more_btn gets a
 * GoodsMoreClickListener and buy_btn gets a GoodsBuyClickListener, each built from this binder and
 * the target holder. unbind clears every field that bind set.
 */
package qiso.czc.adapter;

import android.view.View;

import butterknife.ButterKnife;

import qiu.niorgai.R;

public class CollectionGoodsAdapter$ViewHolder$$ViewBinder<T extends CollectionGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if any of these ids is missing from the row layout, so
    // every view listed here must exist in it.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    // The description strings passed along only name the holder field in the message raised when a
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.flag_imageView, "field 'flag_imageView'");
    target.flag_imageView = finder.castView(view, qiso.czc.activity.czc_version10.R.id.flag_imageView, "field 'flag_imageView'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.wholesale_tv, "field 'wholesaleTv'");
    target.wholesaleTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.wholesale_tv, "field 'wholesaleTv'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.type_image, "field 'typeImage'");
    target.typeImage = finder.castView(view, qiso.czc.activity.czc_version10.R.id.type_image, "field 'typeImage'");
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.pic_tv, "field 'picTv'");
    target.picTv = finder.castView(view, qiso.czc.activity.czc_version10.R.id.pic_tv, "field 'picTv'");
    // more_btn is both stored in a field and given a click listener, so it appears in both bind
    // and unbind.
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.more_btn, "field 'moreBtn' and method 'clickBtn'");
    target.moreBtn = finder.castView(view, qiso.czc.activity.czc_version10.R.id.more_btn, "field 'moreBtn'");
    view.setOnClickListener(
      new GoodsMoreClickListener(
        this, target)
    );
    // buy_btn gets its own listener class, separate from more_btn's, although both are built from
    // the same binder and target.
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.buy_btn, "field 'buyBtn' and method 'clickBtn'");
    target.buyBtn = finder.castView(view, qiso.czc.activity.czc_version10.R.id.buy_btn, "field 'buyBtn'");
    view.setOnClickListener(
      new GoodsBuyClickListener(
        this, target)
    );
    // quality_rate is the last view bound and gets no listener.
    view = finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.quality_rate, "field 'quality_rate'");
    target.quality_rate = finder.castView(view, qiso.czc.activity.czc_version10.R.id.quality_rate, "field 'quality_rate'");
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.flag_imageView = null;
    target.nameTv = null;
    target.wholesaleTv = null;
    target.typeImage = null;
    target.picTv = null;
    target.moreBtn = null;
    target.buyBtn = null;
    target.quality_rate = null;
  }
}
