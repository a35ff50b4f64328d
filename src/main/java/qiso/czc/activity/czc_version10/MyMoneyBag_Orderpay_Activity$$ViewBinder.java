/*
 * Wires MyMoneyBag_Orderpay_Activity to its layout: bind looks up the amount TextView and three
 * clickable views by id, and unbind clears the view field.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the amount and routes back, pay and set-password to onClick.
 */
public class MyMoneyBag_Orderpay_Activity$$ViewBinder<T extends MyMoneyBag_Orderpay_Activity>
        implements ButterKnife.ViewBinder<T> {
    public MyMoneyBag_Orderpay_Activity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // and castView checks that the view is a TextView before it is stored.
        View view = (View) finder.findRequiredView(source, R.id.orderpay_money, "field \'orderpayMoney\'");
        target.orderpayMoney = (TextView) finder.castView(view, R.id.orderpay_money, "field \'orderpayMoney\'");
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        // Each button gets its own listener object, built from this binder and the target.
        view.setOnClickListener(new OrderpayClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.orderpay_commit, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBagOrderpayClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.orderpay_set_password, "method \'onClick\'");
        view.setOnClickListener(new OrderpaySetPasswordClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the three listeners stay attached to their views.
        target.orderpayMoney = null;
    }
}
