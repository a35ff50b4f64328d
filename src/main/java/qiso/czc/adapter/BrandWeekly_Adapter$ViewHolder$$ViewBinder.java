/*
 * Binds and releases the six views of a BrandWeekly_Adapter.ViewHolder through ButterKnife's
 * finder. bind looks up each required view by resource id in the given source object and casts it
 * to the field's type. unbind sets those same six fields back to null, so the holder stops
 * referencing the views.
 */
package qiso.czc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.customview.widget.PriceTextView;

public class BrandWeekly_Adapter$ViewHolder$$ViewBinder<T extends BrandWeekly_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // The quoted field description is the text ButterKnife puts in its error when the id is
        // missing from the source or the found view has another type.
        t.productIv = (MyImageView) finder.castView((View) finder.findRequiredView(obj, R.id.product_iv, "field 'productIv'"), R.id.product_iv, "field 'productIv'");
        t.flagImageView = (MyImageView) finder.castView((View) finder.findRequiredView(obj, R.id.flag_imageView, "field 'flagImageView'"), R.id.flag_imageView, "field 'flagImageView'");
        t.productDetails = (MyTextView) finder.castView((View) finder.findRequiredView(obj, R.id.product_details, "field 'productDetails'"), R.id.product_details, "field 'productDetails'");
        t.batchNums = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.batch_nums, "field 'batchNums'"), R.id.batch_nums, "field 'batchNums'");
        t.productPrice = (PriceTextView) finder.castView((View) finder.findRequiredView(obj, R.id.product_price, "field 'productPrice'"), R.id.product_price, "field 'productPrice'");
        t.productNumberCases = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.product_number_cases, "field 'productNumberCases'"), R.id.product_number_cases, "field 'productNumberCases'");
    }

    @Override
    public void unbind(T t) {
        // Must clear exactly the fields that bind sets; a view added to one method needs adding to
        // the other.
        t.productIv = null;
        t.flagImageView = null;
        t.productDetails = null;
        t.batchNums = null;
        t.productPrice = null;
        t.productNumberCases = null;
    }
}
