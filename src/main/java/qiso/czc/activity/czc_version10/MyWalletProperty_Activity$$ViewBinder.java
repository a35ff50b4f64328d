/*
 * Connects MyWalletProperty_Activity's layout to its fields and click handling. bind finds each
 * required view by resource id, stores four TextViews on the target, and gives property_money and
 * seven other views, which have no field, each their own listener class built from the binder and
 * the target. unbind clears only those four fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyWalletProperty_Activity$$ViewBinder<T extends MyWalletProperty_Activity>
        implements ButterKnife.ViewBinder<T> {
    public MyWalletProperty_Activity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // property_money is both a stored field and a click target, so view receives its listener
        // after the cast and before it is reassigned below.
        View view = (View) finder.findRequiredView(source, R.id.property_money, "field \'propertyMoney\' and method \'onClick\'");
        target.propertyMoney = (TextView) finder.castView(view, R.id.property_money, "field \'propertyMoney\'");
        view.setOnClickListener(new MyWalletPropertyBinderClickListener(this, target));
        view = (View) finder
                .findRequiredView(source, R.id.property_cashcoupon, "field \'propertyCashcoupon\'");
        target.propertyCashcoupon = (TextView) finder.castView(view, R.id.property_cashcoupon, "field \'propertyCashcoupon\'");
        view = (View) finder.findRequiredView(source, R.id.property_voucher, "field \'propertyVoucher\'");
        target.propertyVoucher = (TextView) finder.castView(view, R.id.property_voucher, "field \'propertyVoucher\'");
        view = (View) finder.findRequiredView(source, R.id.property_tick, "field \'propertyTick\'");
        target.propertyTick = (TextView) finder.castView(view, R.id.property_tick, "field \'propertyTick\'");
        // From here on, views are looked up only to attach listeners and nothing is stored on
        // target, yet a missing id still fails bind with the description string in the error.
        view = (View) finder.findRequiredView(source, R.id.user_cash_coupon, "method \'onClick\'");
        view.setOnClickListener(new MyWalletPropertyBinderSecondClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.user_cash_discount_coupon, "method \'onClick\'");
        view.setOnClickListener(new CashDiscountCouponClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.user_subtract_coupon, "method \'onClick\'");
        view.setOnClickListener(new SubtractCouponClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.momey_imagebutton_state, "method \'onClick\'");
        view.setOnClickListener(new WalletPropertyClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.moneybutton_recharge, "method \'onClick\'");
        view.setOnClickListener(new WalletPropertyClickAction(this, target));
        view = (View) finder.findRequiredView(source, R.id.mymoney_bystages, "method \'onClick\'");
        view.setOnClickListener(new MyWalletPropertyClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.mymoney_balance, "method \'onClick\'");
        view.setOnClickListener(new WalletPropertyBinderClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind are left on their views; only these four references are dropped.
        target.propertyMoney = null;
        target.propertyCashcoupon = null;
        target.propertyVoucher = null;
        target.propertyTick = null;
    }
}
