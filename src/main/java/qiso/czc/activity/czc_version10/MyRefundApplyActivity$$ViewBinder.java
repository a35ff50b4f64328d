/*
 * Connects the refund form's layout to the fields of a MyRefundApplyActivity. bind looks up each
 * view by id in source, casts it to the field's type, stores it on target, and attaches a listener
 * to the six clickable views. unbind clears the same nineteen fields so the activity no longer
 * holds its views. bind must run before the activity touches any of these fields, and unbind
 * undoes it.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.widget.CamearPhotoView;

/**
 * Typed on T so one binder works for the activity class or any subclass of it; it writes the
 * activity's package-visible fields directly.
 */
public class MyRefundApplyActivity$$ViewBinder<T extends MyRefundApplyActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required: a missing id makes ButterKnife fail with the description string
	 * naming the field. A view of the wrong class fails at castView in the same way, so layout ids
	 * and field types must stay in step.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// view is reused for each id that needs both a field and a click listener, so the listener
		// lands on the same view that was just cast.
		View view;
		view = finder.findRequiredView(source, R.id.refundTv, "field 'refundTv'");
		target.refundTv = (TextView) finder.castView(view, R.id.refundTv, "field 'refundTv'");
		view = finder.findRequiredView(source, R.id.reasonTv, "field 'reasonTv' and method 'onClick'");
		target.reasonTv = (TextView) finder.castView(view, R.id.reasonTv, "field 'reasonTv'");
		// The listener is built from this binder and the target, and the description string above
		// names onClick as the method the click is meant for.
		view.setOnClickListener(new ReasonTvClickListener(this, target));
		target.goodLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.goodLabel, "field 'goodLabel'"), R.id.goodLabel, "field 'goodLabel'");
		view = finder.findRequiredView(source, R.id.goodTv, "field 'goodTv' and method 'onClick'");
		target.goodTv = (TextView) finder.castView(view, R.id.goodTv, "field 'goodTv'");
		view.setOnClickListener(new GoodTvClickListener(this, target));
		target.moneyTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.moneyTv, "field 'moneyTv'"), R.id.moneyTv, "field 'moneyTv'");
		target.freightPriceTv = (EditText) finder.castView(finder.findRequiredView(source, R.id.freightPriceTv, "field 'freightPriceTv'"), R.id.freightPriceTv, "field 'freightPriceTv'");
		target.backfreightPriceTv = (EditText) finder.castView(finder.findRequiredView(source, R.id.backfreightPriceTv, "field 'backfreightPriceTv'"), R.id.backfreightPriceTv, "field 'backfreightPriceTv'");
		target.remarkTv = (EditText) finder.castView(finder.findRequiredView(source, R.id.remarkTv, "field 'remarkTv'"), R.id.remarkTv, "field 'remarkTv'");
		view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
		target.uploadImage1 = (CamearPhotoView) finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
		// Each photo slot gets its own listener class, built the same way from this binder and the
		// target, so the three slots are wired independently.
		view.setOnClickListener(new RefundApplyClickListener(this, target));
		view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
		target.uploadImage2 = (CamearPhotoView) finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
		view.setOnClickListener(new UploadImage2ClickListener(this, target));
		view = finder.findRequiredView(source, R.id.uploadImage3, "field 'uploadImage3' and method 'onClick'");
		target.uploadImage3 = (CamearPhotoView) finder.castView(view, R.id.uploadImage3, "field 'uploadImage3'");
		view.setOnClickListener(new MyRefundApplyClickListener(this, target));
		view = finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
		target.sumbitBtn = (Button) finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
		view.setOnClickListener(new SubmitBtnClickListener(this, target));
		target.freightLayout = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.freightLayout, "field 'freightLayout'"), R.id.freightLayout, "field 'freightLayout'");
		// The id and the field are spelled differently here (select_goods_layout and
		// selectGoodsLayout), so renaming either one means checking the other.
		target.selectGoodsLayout = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.select_goods_layout, "field 'selectGoodsLayout'"), R.id.select_goods_layout, "field 'selectGoodsLayout'");
		target.backfreightPriceLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.backfreightPriceLabel, "field 'backfreightPriceLabel'"), R.id.backfreightPriceLabel, "field 'backfreightPriceLabel'");
		target.moneyLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.moneyLabel, "field 'moneyLabel'"), R.id.moneyLabel, "field 'moneyLabel'");
		target.taxLable = (TextView) finder.castView(finder.findRequiredView(source, R.id.taxLable, "field 'taxLable'"), R.id.taxLable, "field 'taxLable'");
		target.taxEt = (TextView) finder.castView(finder.findRequiredView(source, R.id.taxEt, "field 'taxEt'"), R.id.taxEt, "field 'taxEt'");
		target.backfreightNoteTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.backfreightNoteTv, "field 'backfreightNoteTv'"), R.id.backfreightNoteTv, "field 'backfreightNoteTv'");
	}

	/**
	 * Nulls every field that bind set, in the same order; the listeners already attached stay on
	 * the views themselves.
	 */
	@Override public void unbind(T target) {
		target.refundTv = null;
		target.reasonTv = null;
		target.goodLabel = null;
		target.goodTv = null;
		target.moneyTv = null;
		target.freightPriceTv = null;
		target.backfreightPriceTv = null;
		target.remarkTv = null;
		target.uploadImage1 = null;
		target.uploadImage2 = null;
		target.uploadImage3 = null;
		target.sumbitBtn = null;
		target.freightLayout = null;
		target.selectGoodsLayout = null;
		target.backfreightPriceLabel = null;
		target.moneyLabel = null;
		target.taxLable = null;
		target.taxEt = null;
		target.backfreightNoteTv = null;
	}
}
