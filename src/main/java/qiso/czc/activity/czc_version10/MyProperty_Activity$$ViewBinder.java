/*
 * Wires MyProperty_Activity to its layout. bind looks up and casts the four amount TextViews. It
 * then attaches a separate listener class to the back button and to each of the four row layouts,
 * each built from this binder and the target. unbind clears the four TextView fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the four amounts and routes back, balance and the three coupon rows to onClick.
 */
public class MyProperty_Activity$$ViewBinder<T extends MyProperty_Activity>
        implements ButterKnife.ViewBinder<T> {
    public MyProperty_Activity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup names its field in the description, which the Finder uses in its error if
        // the id is missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.property_money, "field \'propertyMoney\'");
        target.propertyMoney = (TextView) finder.castView(view, R.id.property_money, "field \'propertyMoney\'");
        view = (View) finder.findRequiredView(source, R.id.property_cashcoupon, "field \'propertyCashcoupon\'");
        target.propertyCashcoupon = (TextView) finder.castView(view, R.id.property_cashcoupon, "field \'propertyCashcoupon\'");
        view = (View) finder.findRequiredView(source, R.id.property_voucher, "field \'propertyVoucher\'");
        target.propertyVoucher = (TextView) finder.castView(view, R.id.property_voucher, "field \'propertyVoucher\'");
        view = (View) finder.findRequiredView(source, R.id.property_tick, "field \'propertyTick\'");
        target.propertyTick = (TextView) finder.castView(view, R.id.property_tick, "field \'propertyTick\'");
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new MyPropertyClickListener(this, target));
        // The listeners go on the whole row layouts rather than on the amount TextViews, so a tap
        // anywhere in a row counts.
        view = (View) finder.findRequiredView(source, R.id.property_money_layout, "method \'onClick\'");
        view.setOnClickListener(new PropertyMoneyClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.property_cashcoupon_layout, "method \'onClick\'");
        view.setOnClickListener(new PropertyCashCouponClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.property_voucher_layout, "method \'onClick\'");
        view.setOnClickListener(new PropertyVoucherClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.property_tick_layout, "method \'onClick\'");
        view.setOnClickListener(new PropertyTicketClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the text fields are cleared; the five listeners remain on their views.
        target.propertyMoney = null;
        target.propertyCashcoupon = null;
        target.propertyVoucher = null;
        target.propertyTick = null;
    }
}
